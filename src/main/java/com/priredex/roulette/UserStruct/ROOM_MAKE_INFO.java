package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ROOM_MAKE_INFO {
    public int MaxPlayerCount;

    GD gd;
    public ROOM_MAKE_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        MaxPlayerCount=0;
    }

    public int GetMaxPlayerCount(){
        return MaxPlayerCount;
    }

    public int GetSize(){
        // A single 4-byte field, MaxPlayerCount.
        return gd.g_CMyMath.Get4Multiple(4);
    }

    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        // 바이트배열 초기화
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        // 바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        // putInt below writes in this order, but SetObject decodes the same bytes with byteToInt,
        // so the two must agree for a round trip.
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 넣음
        byteBuf.putInt(MaxPlayerCount);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {

        // 바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.clear();
        // The raw bytes go through byteToInt, so the buffer's order is not used here. Input under
        // 4 bytes throws BufferUnderflowException.
        byte bytes[] = new byte[4];
        bytes[0] = byteBuf.get();
        bytes[1] = byteBuf.get();
        bytes[2] = byteBuf.get();
        bytes[3] = byteBuf.get();
        MaxPlayerCount= gd.g_DataType.byteToInt(bytes);
    }
}// class ROOM_MAKE_INFO
