/*
 * Pairs two longs, BetMoney and GetMoney. SetByteBuffer and GetByteBuffer write and read them in
 * that order on a caller's buffer. GetBytes and SetObject apply the same methods to a standalone
 * array configured by g_DataType.SetEndianByteBuffer.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class S_ROULETTE_PLAYER_INFO {
    public long BetMoney;
    public long GetMoney;

    GD G;
    public S_ROULETTE_PLAYER_INFO(GD g)
    {
        G=g;
        Reset();
    }

    public void Reset()
    {
        BetMoney=0;
        GetMoney=0;
    }

    /**
     * Two 8-byte longs give a raw length of 16 before Get4Multiple; S_ROULETTE_GAME_FIRST_INFO
     * multiplies this value by seven for its player block.
     */
    public int GetSize()
    {
        int nLen1=0;
        nLen1+=8;
        nLen1+=8;

        return G.g_CMyMath.Get4Multiple(nLen1);
    }
    public void SetByteBuffer(ByteBuffer in_byteBuffer)
    {
        in_byteBuffer.putLong(BetMoney);
        in_byteBuffer.putLong(GetMoney);
    }
    public byte[] GetBytes() {
        byte[] temp_byte =new byte[GetSize()];
        Arrays.fill(temp_byte,(byte)0);
        ByteBuffer byteBuffer=ByteBuffer.wrap(temp_byte);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        SetByteBuffer(byteBuffer);
        return temp_byte;
    }

    public void GetByteBuffer(ByteBuffer in_byteBuffer)
    {
        BetMoney=in_byteBuffer.getLong();
        GetMoney=in_byteBuffer.getLong();
    }
    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        byteBuffer.clear();
        GetByteBuffer(byteBuffer);
    }
}
