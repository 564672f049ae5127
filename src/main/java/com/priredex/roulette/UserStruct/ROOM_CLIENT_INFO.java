/*
 * Reuses the layout of ROOM_MOD_INFO unchanged: size, encoding and decoding all delegate to the
 * superclass's buffer methods, and this class only supplies the array and the byte order from
 * SetEndianByteBuffer.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ROOM_CLIENT_INFO  extends ROOM_MOD_INFO{

    GD gd;
    public ROOM_CLIENT_INFO(GD GD) {
        super(GD);
        gd =GD;
        // Reset runs again here, after the superclass constructor and once gd has been assigned.
        Reset();
    }

    @Override
    public void Reset(){
        super.Reset();
    }

    @Override
    public int GetSize(){
        // GetBytes sizes its array from this value, so it must cover everything
        // super.SetByteBuffer writes or the puts overflow.
        return gd.g_CMyMath.Get4Multiple(super.GetSize());
    }

    // BGet - 바이트배열 객체를 얻어냄
    @Override
    public byte[] GetBytes() {
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        super.SetByteBuffer(byteBuf);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    @Override
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.clear();
        super.GetByteBuffer(byteBuf);
    }
}// class ROOM_CLIENT_INFO
