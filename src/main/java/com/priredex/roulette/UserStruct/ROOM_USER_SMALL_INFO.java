/*
 * Packs a 32-byte ID and a long Money into a byte array by hand, for a raw length of 40. ID goes
 * at offset 0, and Money, converted by g_DataType.longToByte, goes at offset 32.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class ROOM_USER_SMALL_INFO {
    public byte[] ID= null;
    public long Money=0;

    GD G;
    public ROOM_USER_SMALL_INFO(GD g)
    {
        G=g;
        Reset();
    }

    public void Reset()
    {
        // The ID array is allocated once and then zeroed in place, so later resets and SetObject
        // reuse the same array object.
        if(ID==null) ID=new byte[32];
        Arrays.fill(ID,(byte)0);
        Money=0;
    }
    public int GetSize()
    {
        int nLen1=0;
        nLen1+=32;
        nLen1+=8;
        return G.g_CMyMath.Get4Multiple(nLen1);
    }

    public byte[] GetBytes() {
        byte [] temp_data=new byte[GetSize()];
        Arrays.fill(temp_data,(byte)0);

        int nP=0;
        System.arraycopy(ID,0,temp_data,nP,32);
        nP+=32;
        System.arraycopy(G.g_DataType.longToByte(Money),0,temp_data,nP,8);
        return temp_data;
    }
    /**
     * in_Data needs at least 40 bytes, or System.arraycopy throws IndexOutOfBoundsException.
     */
    public void SetObject(byte[] in_Data)
    {
        int nP=0;
        byte[] temp_byte=new byte[8];
        System.arraycopy(in_Data,0,ID,0,32);
        nP+=32;
        System.arraycopy(in_Data,nP,temp_byte,0,8);
        Money=G.g_DataType.byteToLong(temp_byte);
    }
}
