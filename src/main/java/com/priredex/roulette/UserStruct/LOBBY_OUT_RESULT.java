/*
 * Uses a two-int layout, Flag at offset 0 and LobbyIndex at 4. GetBytes encodes with putInt under
 * the order chosen by SetEndianByteBuffer, but SetObject reads raw bytes and decodes them with
 * byteToInt, so the two ends agree only if byteToInt uses that same order.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LOBBY_OUT_RESULT {
    public int Flag;
    public int LobbyIndex;

    GD gd;
    public LOBBY_OUT_RESULT(GD GD) {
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

        byteBuf.clear();
        // The array is refilled for LobbyIndex only after Flag has been decoded from it, so
        // reusing it loses nothing.
        byte bytes[] = new byte[4];
        bytes[0] = byteBuf.get();
        bytes[1] = byteBuf.get();
        bytes[2] = byteBuf.get();
        bytes[3] = byteBuf.get();
        Flag = gd.g_DataType.byteToInt(bytes);
        bytes[0] = byteBuf.get();
        bytes[1] = byteBuf.get();
        bytes[2] = byteBuf.get();
        bytes[3] = byteBuf.get();
        // With fewer than 8 input bytes one of the gets throws BufferUnderflowException, possibly
        // after Flag has been updated.
        LobbyIndex = gd.g_DataType.byteToInt(bytes);
    }
}// class LOBBY_OUT_RESULT
