package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**구매 정보*/
public class BUY_COIN_INFO2 {

    public byte[] SKU = null;
    public byte[] OrderId = null;
    public int nMoney;

    GD gd;
    public BUY_COIN_INFO2(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        if ( SKU == null )  SKU = new byte[32];
        // OrderId is fixed at 64 bytes. Reset only allocates when null, so the same arrays are
        // zero-filled on later resets.
        if ( OrderId == null )  OrderId = new byte[64];
        Arrays.fill(SKU, (byte) 0);
        Arrays.fill(OrderId, (byte) 0);
        nMoney=0;
    }

    public int GetSize(){
        // Layout: SKU at 0-31, OrderId at 32-95 and nMoney at 96-99, 100 bytes in all.
        return gd.g_CMyMath.Get4Multiple(32+64+4);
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
        byteBuf.put(SKU, 0, 32);
        byteBuf.put(OrderId, 0, 64);
        byteBuf.putInt(nMoney);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.get(SKU, 0, 32);
        // The read order must match GetBytes. Input under 100 bytes throws
        // BufferUnderflowException.
        byteBuf.get(OrderId, 0, 64);
        nMoney=byteBuf.getInt();
    }
}// class BUY_COIN_INFO2
