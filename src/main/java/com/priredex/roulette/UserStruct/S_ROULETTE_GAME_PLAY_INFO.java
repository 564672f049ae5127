/*
 * Carries two ints, CurState and BetTime, written and read in that order through a ByteBuffer
 * configured by g_DataType.SetEndianByteBuffer. The raw length is 8 bytes before Get4Multiple.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class S_ROULETTE_GAME_PLAY_INFO {
    public int CurState=0;
    public int BetTime=0;

    GD G;
    public S_ROULETTE_GAME_PLAY_INFO(GD g)
    {
        G=g;
        Reset();
    }

    public void Reset()
    {
        CurState=0;
        BetTime=0;
    }

    public int GetSize()
    {
        int nLen=0;
        nLen+=4;
        nLen+=4;

        return G.g_CMyMath.Get4Multiple(nLen);
    }

    public byte[] GetBytes() {
        byte[] temp_byte =new byte[GetSize()];
        Arrays.fill(temp_byte,(byte)0);
        ByteBuffer byteBuffer=ByteBuffer.wrap(temp_byte);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        byteBuffer.putInt(CurState);
        byteBuffer.putInt(BetTime);
        return temp_byte;
    }
    /**
     * Reads from index 0 of in_Data; fewer than 8 bytes throws BufferUnderflowException.
     */
    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        byteBuffer.clear();
        CurState=byteBuffer.getInt();
        BetTime=byteBuffer.getInt();
    }
}
