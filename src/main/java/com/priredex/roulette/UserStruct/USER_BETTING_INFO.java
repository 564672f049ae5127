/*
 * Records one bet as two ints, PosType and BetMoney, serialized in that order. SetByteBuffer and
 * GetByteBuffer work on a caller's buffer at its current position. GetBytes and SetObject apply
 * them to a standalone array configured by g_DataType.SetEndianByteBuffer.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class USER_BETTING_INFO {
    public int PosType=0;
    public int BetMoney=0;

    GD G;

    public USER_BETTING_INFO(GD g)
    {
        G=g;
        Reset();
    }
    public void Reset()
    {
        PosType=0;
        BetMoney=0;
    }
    /**
     * Two 4-byte ints give a raw length of 8 before Get4Multiple.
     */
    public int GetSize()
    {
        int nLen1=0;
        nLen1+=4;
        nLen1+=4;

        return G.g_CMyMath.Get4Multiple(nLen1);
    }
    public void SetByteBuffer(ByteBuffer in_byteBuffer)
    {
        in_byteBuffer.putInt(PosType);
        in_byteBuffer.putInt(BetMoney);
    }
    public byte[] GetBytes() {
        byte[] temp_byte =new byte[GetSize()];
        Arrays.fill(temp_byte,(byte)0);
        ByteBuffer byteBuffer=ByteBuffer.wrap(temp_byte);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        SetByteBuffer(byteBuffer);
        return temp_byte;
    }

    /**
     * Must read in the same order that SetByteBuffer writes; fewer than 8 remaining bytes throws
     * BufferUnderflowException.
     */
    public void GetByteBuffer(ByteBuffer in_byteBuffer)
    {
        PosType=in_byteBuffer.getInt();
        BetMoney=in_byteBuffer.getInt();
    }
    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        byteBuffer.clear();
        GetByteBuffer(byteBuffer);
    }
}
