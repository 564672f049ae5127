/*
 * Serializes one LobbyIndex int. Writing uses putInt under the order set by SetEndianByteBuffer,
 * while reading pulls four raw bytes and decodes them with byteToInt, so a round trip returns the
 * same value only when those two helpers agree on byte order.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LOBBY_JOIN_INFO {
    public int LobbyIndex;
    GD gd;

    public LOBBY_JOIN_INFO(GD GD) {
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
        // Single-byte gets ignore the buffer's byte order, so here the order comes only from
        // byteToInt.
        byte[] bytes = new byte[4];
        bytes[0] = byteBuf.get();
        bytes[1] = byteBuf.get();
        bytes[2] = byteBuf.get();
        bytes[3] = byteBuf.get();
        LobbyIndex = gd.g_DataType.byteToInt(bytes);
    }
}// class LOBBY_JOIN_INFO
