/*
 * Holds five ints (room, player, wait and user numbers plus a flag) for a user move within a room.
 * GetBytes writes them in declaration order with ByteBuffer.putInt, after
 * g_DataType.SetEndianByteBuffer has configured the buffer. SetObject reads them back four raw
 * bytes at a time and converts each group with g_DataType.byteToInt, so the field order in both
 * methods must stay matched.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class S_ROOM_USERMOVEINFO {
    public int RoomNum=0;
    public int PlayerNum=0;
    public int WaitNum=0;
    public int UNum=0;
    public int Flag=0;

    GD G;
    public S_ROOM_USERMOVEINFO(GD g)
    {
        G=g;
        Reset();
    }
    public void Reset()
    {
        RoomNum=0;
        PlayerNum=0;
        WaitNum=0;
        UNum=0;
        Flag=0;
    }
    /**
     * Five 4-byte ints give a raw length of 20 before Get4Multiple.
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

        byteBuffer.putInt(RoomNum);
        byteBuffer.putInt(PlayerNum);
        byteBuffer.putInt(WaitNum);
        byteBuffer.putInt(UNum);
        byteBuffer.putInt(Flag);
        return temp_byte;
    }

    /**
     * Bytes are consumed in sequence from position 0: bytes 0-3 become RoomNum, 4-7 PlayerNum,
     * 8-11 WaitNum, 12-15 UNum and 16-19 Flag. Single-byte get() calls are not affected by the
     * buffer's byte order, so how each group is read is left to byteToInt. Fewer than 20 bytes
     * throws BufferUnderflowException.
     */
    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);
        byteBuffer.clear();
        byte[] temp_bytes = {byteBuffer.get(),byteBuffer.get(),byteBuffer.get(),byteBuffer.get()};
        RoomNum=G.g_DataType.byteToInt(temp_bytes);
        // temp_bytes is reused for every field, and each byteToInt call happens before the array
        // is overwritten.
        temp_bytes[0] = byteBuffer.get();
        temp_bytes[1] = byteBuffer.get();
        temp_bytes[2] = byteBuffer.get();
        temp_bytes[3] = byteBuffer.get();
        PlayerNum=G.g_DataType.byteToInt(temp_bytes);
        temp_bytes[0] = byteBuffer.get();
        temp_bytes[1] = byteBuffer.get();
        temp_bytes[2] = byteBuffer.get();
        temp_bytes[3] = byteBuffer.get();
        WaitNum=G.g_DataType.byteToInt(temp_bytes);
        temp_bytes[0] = byteBuffer.get();
        temp_bytes[1] = byteBuffer.get();
        temp_bytes[2] = byteBuffer.get();
        temp_bytes[3] = byteBuffer.get();
        UNum=G.g_DataType.byteToInt(temp_bytes);
        temp_bytes[0] = byteBuffer.get();
        temp_bytes[1] = byteBuffer.get();
        temp_bytes[2] = byteBuffer.get();
        temp_bytes[3] = byteBuffer.get();
        Flag=G.g_DataType.byteToInt(temp_bytes);
    }
}
