/*
 * Carries a room number, a player number and a long Money, serialized in that order through a
 * ByteBuffer prepared by g_DataType.SetEndianByteBuffer. GetBytes and SetObject wrap SetByteBuffer
 * and GetByteBuffer. Those two methods can also be called directly on a shared buffer to place
 * this record inside a larger message.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SET_PLAY_USER_INFO {
    public int RoomNum=0;
    public int PlayerNum=0;
    public long Money=0;

    GD G;
    public SET_PLAY_USER_INFO(GD g)
    {
        G=g;
        Reset();
    }
    public void Reset()
    {
        RoomNum=0;
        PlayerNum=0;
        Money=0;
    }
    /**
     * 4 + 4 + 8 gives a raw length of 16 before Get4Multiple.
     */
    public int GetSize()
    {
        int nLen1=0;
        nLen1+=4;
        nLen1+=4;
        nLen1+=8;

        return G.g_CMyMath.Get4Multiple(nLen1);
    }
    public void SetByteBuffer(ByteBuffer in_byteBuffer)
    {
        in_byteBuffer.putInt(RoomNum);
        in_byteBuffer.putInt(PlayerNum);
        in_byteBuffer.putLong(Money);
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
     * Money is read as 8 bytes, so the fields must be read in the same int, int, long order that
     * SetByteBuffer writes them.
     */
    public void GetByteBuffer(ByteBuffer in_byteBuffer)
    {
        RoomNum=in_byteBuffer.getInt();
        PlayerNum=in_byteBuffer.getInt();
        Money=in_byteBuffer.getLong();

    }
    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        byteBuffer.clear();
        GetByteBuffer(byteBuffer);
    }
}
