/*
 * Packs Flag then LobbyIndex into 8 bytes and unpacks them in that order. Both directions use
 * putInt and getInt on buffers configured by SetEndianByteBuffer, so they share one byte order.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LOBBY_JOIN_RESULT {
    public int Flag;
    public int LobbyIndex;

    GD gd;
    public LOBBY_JOIN_RESULT(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        Flag=0;
        LobbyIndex=0;
    }

    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(4+4);
    }

    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        byteBuf.putInt(Flag);
        byteBuf.putInt(LobbyIndex);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // These reads must follow the order of the puts in GetBytes; fewer than 8 input bytes
        // makes getInt throw BufferUnderflowException.
        Flag = byteBuf.getInt();
        LobbyIndex = byteBuf.getInt();
    }

}// class LOBBY_JOIN_RESULT
