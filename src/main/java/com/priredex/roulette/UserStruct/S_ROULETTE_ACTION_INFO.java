/*
 * Holds an action code, a play index and three sub-flags as five ints. GetBytes writes them with
 * ByteBuffer.putInt into a buffer configured by g_DataType.SetEndianByteBuffer. SetObject decodes
 * them by copying each 4-byte slice into a scratch array and converting it with
 * g_DataType.byteToInt.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class S_ROULETTE_ACTION_INFO {
    public int Action=0;
    public int PlayIndex=0;
    public int SubFlag1=0;
    public int SubFlag2=0;
    public int SubFlag3=0;

    GD G;
    public S_ROULETTE_ACTION_INFO(GD g)
    {
        G=g;
        Reset();
    }

    public void Reset()
    {
        Action=0;
        PlayIndex=0;
        SubFlag1=0;
        SubFlag2=0;
        SubFlag3=0;
    }

    /**
     * Raw length is 5 * 4 = 20 before Get4Multiple.
     */
    public int GetSize()
    {
        int nLen1=0;
        nLen1+=4;
        nLen1+=4;
        nLen1+=4;
        nLen1+=4;
        nLen1+=4;


        return G.g_CMyMath.Get4Multiple(nLen1);
    }
    public byte[] GetBytes() {
        byte[] temp_byte =new byte[GetSize()];
        Arrays.fill(temp_byte,(byte)0);
        ByteBuffer byteBuffer=ByteBuffer.wrap(temp_byte);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);

        byteBuffer.putInt(Action);
        byteBuffer.putInt(PlayIndex);
        byteBuffer.putInt(SubFlag1);
        byteBuffer.putInt(SubFlag2);
        byteBuffer.putInt(SubFlag3);

        return temp_byte;
    }

    public void SetObject(byte[] in_Data)
    {

        // nP advances by 4 after each field, so the slices start at offsets 0, 4, 8, 12 and 16. If
        // in_Data is shorter than 20 bytes, System.arraycopy throws IndexOutOfBoundsException.
        byte[] temp_byte=new byte[4];
        int nP=0;
        System.arraycopy(in_Data,nP,temp_byte,0,4);
        Action=G.g_DataType.byteToInt(temp_byte);
        nP+=4;

        System.arraycopy(in_Data,nP,temp_byte,0,4);
        PlayIndex=G.g_DataType.byteToInt(temp_byte);
        nP+=4;

        System.arraycopy(in_Data,nP,temp_byte,0,4);
        SubFlag1=G.g_DataType.byteToInt(temp_byte);
        nP+=4;

        System.arraycopy(in_Data,nP,temp_byte,0,4);
        SubFlag2=G.g_DataType.byteToInt(temp_byte);
        nP+=4;

        System.arraycopy(in_Data,nP,temp_byte,0,4);
        SubFlag3=G.g_DataType.byteToInt(temp_byte);

    }
}
