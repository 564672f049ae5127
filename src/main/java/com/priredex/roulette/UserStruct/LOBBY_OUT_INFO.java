package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LOBBY_OUT_INFO {
    public int LobbyIndex;
    GD gd;

    public LOBBY_OUT_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        LobbyIndex=0;
    }

    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(4);
    }

    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // Written at offset 0 in the order set by SetEndianByteBuffer.
        byteBuf.putInt(LobbyIndex);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.clear();
        // getInt honours the order set above, which clear leaves untouched. Input under 4 bytes
        // throws BufferUnderflowException.
        LobbyIndex = byteBuf.getInt();
    }
}// class LOBBY_OUT_INFO
