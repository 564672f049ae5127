/*
 * Holds a maximum and a minimum limit followed by five BetTypeMoney ints, serialized in that order
 * through a ByteBuffer configured by g_DataType.SetEndianByteBuffer. There is no Reset method, so
 * the constructor is the only place these values are zeroed.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class S_ROULETTE_GAME_SETUP_INFO {
    public int MaxLimit;
    public int MinLimit;
    public int[] BetTypeMoney=null;

    GD G;
    public S_ROULETTE_GAME_SETUP_INFO(GD g)
    {
        G=g;
        MaxLimit=0;
        MinLimit=0;
        BetTypeMoney=new int[5];
        for(int i=0;i<5;i++)
            BetTypeMoney[i]=0;
    }

    public int GetSize()
    {
        int nLen1=0;
        nLen1+=4;
        nLen1+=4;
        // Raw length is 4 + 4 + 5 * 4 = 28 before Get4Multiple.
        nLen1+=4*5;


        return G.g_CMyMath.Get4Multiple(nLen1);
    }
    public byte[] GetBytes() {
        byte[] temp_byte =new byte[GetSize()];
        Arrays.fill(temp_byte,(byte)0);
        ByteBuffer byteBuffer=ByteBuffer.wrap(temp_byte);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);

        byteBuffer.putInt(MaxLimit);
        byteBuffer.putInt(MinLimit);
        for(int i=0;i<5;i++)
            byteBuffer.putInt(BetTypeMoney[i]);
        return temp_byte;
    }

    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);

        MaxLimit=byteBuffer.getInt();
        MinLimit=byteBuffer.getInt();
        // Fixed at five entries to match the array allocated in the constructor and the loop in
        // GetBytes.
        for(int i=0;i<5;i++)
            BetTypeMoney[i]=byteBuffer.getInt();
    }
}
