/*
 * Holds five int fields about a room (number, play status, player and waiting counts, video index)
 * and converts them to and from a flat byte array. GetBytes sizes the array with GetSize, wraps it
 * in a ByteBuffer prepared by g_DataType.SetEndianByteBuffer and writes the fields in declaration
 * order through SetByteBuffer. SetObject reverses this through GetByteBuffer, so the two methods
 * must keep the same field order.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ROOM_MOD_INFO {
    public int RoomNum=0;
    public int PlayStatus=0;
    public int PlayerCount=0;
    public int WaitUserCount=0;
    public int VideoIndex=0;

    GD G;
    public ROOM_MOD_INFO(GD g)
    {
        G=g;
        Reset();
    }
    public void Reset()
    {
        RoomNum=0;
        PlayStatus=0;
        PlayerCount=0;
        WaitUserCount=0;
        VideoIndex=0;
    }
    /**
     * Five 4-byte ints give a raw length of 20, which is passed through Get4Multiple to get the
     * array size.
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
    public void SetByteBuffer(ByteBuffer in_byteBuffer)
    {
        in_byteBuffer.putInt(RoomNum);
        in_byteBuffer.putInt(PlayStatus);
        in_byteBuffer.putInt(PlayerCount);
        in_byteBuffer.putInt(WaitUserCount);
        in_byteBuffer.putInt(VideoIndex);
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
     * Reads from the buffer's current position, so when this record sits inside a larger buffer
     * the caller must first position the buffer at its start; fewer than 20 remaining bytes throws
     * BufferUnderflowException.
     */
    public void GetByteBuffer(ByteBuffer in_byteBuffer)
    {
        RoomNum=in_byteBuffer.getInt();
        PlayStatus=in_byteBuffer.getInt();
        PlayerCount=in_byteBuffer.getInt();
        WaitUserCount=in_byteBuffer.getInt();
        VideoIndex=in_byteBuffer.getInt();
    }
    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        byteBuffer.clear();
        GetByteBuffer(byteBuffer);
    }
}
