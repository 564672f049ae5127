package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**구매 정보*/
public class BUY_ITEM_INFO {
    byte[] ID = null;
    int nGameCode;
    byte[] ITEM = null;
    int nMoney;
    GD gd;
    public BUY_ITEM_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        if ( ID == null )  ID = new byte[32];
        Arrays.fill(ID, (byte) 0);
        nGameCode=0;
        if ( ITEM == null )  ITEM = new byte[32];
        Arrays.fill(ITEM, (byte) 0);
        nMoney=0;
    }

    public int GetSize(){
        // Layout: ID at 0-31, nGameCode at 32-35, ITEM at 36-67 and nMoney at 68-71, 72 bytes in
        // all.
        return gd.g_CMyMath.Get4Multiple(32+4+32+4);
    }
    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        //  바이트배열 초기화
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);
        // 바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        //  넣음
        byteBuf.put(ID, 0, 32);

        byteBuf.putInt(nGameCode);

        byteBuf.put(ITEM, 0, 32);

        byteBuf.putInt(nMoney);

        // barry is the buffer's backing array, so it already holds every field written above.
        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        // Each get advances the position, so the order below must match GetBytes exactly. ID and
        // ITEM are filled in place.
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.get(ID, 0, 32);
        nGameCode=byteBuf.getInt();
        byteBuf.get(ITEM, 0, 32);
        nMoney=byteBuf.getInt();
    }

}// class BUY_ITEM_INFO
