/*
 * Holds seven long CurMoney values and converts them to and from bytes with g_DataType.longToByte
 * and byteToLong, placing value i at offset i * 8.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class S_ROULETTE_RESULT_INFO {
    public long[] CurMoney = null;

    GD G;

    public S_ROULETTE_RESULT_INFO(GD g)
    {
        G=g;
        CurMoney=new long[7];
        Reset();
    }

    public void Reset()
    {
        for(int i=0;i<7;i++)
            CurMoney[i]=0;
    }

    public int GetSize()
    {
        int nLen1=0;
        // Seven 8-byte values give 56 raw bytes before Get4Multiple.
        nLen1+=8* 7;


        return G.g_CMyMath.Get4Multiple(nLen1);
    }
    public byte[] GetBytes() {
        int nI, nLen1 = GetSize();
        byte[] temp_byte =new byte[nLen1];
        Arrays.fill(temp_byte,(byte)0);

        int nP=0;
        for(nI=0;nI< 7;nI++)
        {
            System.arraycopy(G.g_DataType.longToByte(CurMoney[nI]),0,temp_byte,nP,8);
            nP+=8;
        }

        return temp_byte;
    }

    public void SetObject(byte[] in_Data) {

        // The 8-byte scratch array is reused for each value; in_Data needs at least 56 bytes, or
        // System.arraycopy throws IndexOutOfBoundsException.
        byte[] temp_byte=new byte[8];
        int nI,nP=0;
        for(nI=0;nI< 7;nI++)
        {
            System.arraycopy(in_Data,nP,temp_byte,0,8);
            CurMoney[nI]=G.g_DataType.byteToLong(temp_byte);
            nP+=8;
        }

    }
}
