/*
 * Carries Money and seven lobby status ints, 32 bytes in all, written and read through a
 * ByteBuffer whose byte order is set by SetEndianByteBuffer. The constructor sizes LobbyStatus at
 * seven, and both loops assume exactly that length.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LOBBY_CHECK_INFO {
    public int Money;
    public int LobbyStatus[];

    GD gd;
    public LOBBY_CHECK_INFO(GD GD) {
        gd =GD;
        Money=0;
        LobbyStatus = new int[7];
    }

    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(4+7*4);
    }

    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        byteBuf.putInt(Money);
        for (int i=0; i<7; i++ ) {
            byteBuf.putInt(LobbyStatus[i]);
        }
        // flip moves the position to 0 and the limit to the 32 bytes just written, so the bulk get
        // copies those bytes back into barry, the array the buffer wraps; it needs that limit to
        // be at least barry.length.
        byteBuf.flip();
        byteBuf.get(barry, 0, barry.length);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.clear();
        Money = byteBuf.getInt();
        for (int i=0; i<7; i++ ) {
            // Each status consumes 4 more bytes, so an input under 32 bytes makes getInt throw
            // BufferUnderflowException partway through the loop.
            LobbyStatus[i] = byteBuf.getInt();
        }
    }

}// class LOBBY_CHECK_INFO
