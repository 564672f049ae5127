/*
 * Serializes three int counters and a long Money into 20 bytes (4+4+4+8). SetByteBuffer and
 * GetByteBuffer work at the current position of any buffer the caller passes, so the record can
 * sit inside a larger message; GetBytes and SetObject wrap them for a standalone array after
 * applying SetEndianByteBuffer.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PLAY_JOIN_USER_INFO {
    public int RoomNum;
    public int PlayNum;
    public int WaitNum;
    /**
     * Money is a long here, so it takes 8 bytes, unlike the 4-byte Money ints in the other
     * records.
     */
    public long Money;


    GD gd;
    public PLAY_JOIN_USER_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        RoomNum=0;
        PlayNum=0;
        WaitNum=0;
        Money=0;
    }

    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(4+4+4+8);
    }

    // 버퍼에 필드를 넣음
    public void SetByteBuffer(ByteBuffer byteBuf){
        // These writes use the caller's buffer byte order and advance its position by 20;
        // GetByteBuffer must read the fields in this same order.
        byteBuf.putInt(RoomNum);
        byteBuf.putInt(PlayNum);
        byteBuf.putInt(WaitNum);
        byteBuf.putLong(Money);
    }
    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        SetByteBuffer(byteBuf);

        return barry;
    }

    // 버퍼에서 필드를 뺌
    public void GetByteBuffer(ByteBuffer byteBuf){
        RoomNum=byteBuf.getInt();
        PlayNum=byteBuf.getInt();
        WaitNum=byteBuf.getInt();
        Money=byteBuf.getLong();
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.clear();
        // clear sets position to 0, which a freshly wrapped buffer already has, so reading starts
        // at the first byte.
        GetByteBuffer(byteBuf);
    }
}// class PLAY_JOIN_USER_INFO
