/*
 * Extends USER_CLIENT_INFO with two int counters, PNum and WaitPNum, which are serialized after
 * the superclass's own fields. GetBytes lets the superclass write its part through SetByteBuffer
 * and then appends the two ints. SetObject reads in the same order, and CopyObject uses that round
 * trip to copy one instance into another.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ROOM_USER_INFO extends USER_CLIENT_INFO{

    public int PNum=0;
    public int WaitPNum=0;

    public void Reset()
    {
        super.Reset();
        PNum=0;
        WaitPNum=0;
    }

    public ROOM_USER_INFO(GD g)
    {
        super(g);
        G=g;
        Reset();
    }

    /**
     * Adds 8 bytes for the two ints to the superclass size before Get4Multiple.
     */
    public int GetSize()
    {
        int nLen1=0;
        nLen1+=super.GetSize();
        nLen1+=4;
        nLen1+=4;

        return G.g_CMyMath.Get4Multiple(nLen1);
    }
    public byte[] GetBytes() {
        byte[] temp_byte =new byte[GetSize()];
        Arrays.fill(temp_byte,(byte)0);
        ByteBuffer byteBuffer=ByteBuffer.wrap(temp_byte);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);

        super.SetByteBuffer(byteBuffer);
        byteBuffer.putInt(PNum);
        byteBuffer.putInt(WaitPNum);
        return temp_byte;
    }

    public void SetObject(byte[] in_Data)
    {
        ByteBuffer byteBuffer=ByteBuffer.wrap(in_Data);
        G.g_DataType.SetEndianByteBuffer(byteBuffer);

        // The superclass part is read first, so the buffer's position ends on PNum, mirroring the
        // write order in GetBytes.
        super.GetByteBuffer(byteBuffer);
        PNum=byteBuffer.getInt();
        WaitPNum=byteBuffer.getInt();
    }

    /**
     * Copies only what GetBytes writes and overwrites those values in pTargetInfo; this instance
     * is left unchanged.
     */
    public void CopyObject(ROOM_USER_INFO pTargetInfo) {
        byte[] barray = GetBytes();
        pTargetInfo.SetObject(barray);
    }
}
