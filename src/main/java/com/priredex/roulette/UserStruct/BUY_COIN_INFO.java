package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**구매 정보*/
public class BUY_COIN_INFO {

    /**
     * Always 32 bytes after Reset; GetBytes copies exactly 32, so a shorter array assigned here
     * makes put throw.
     */
    public byte[] SKU = null;
    public int nMoney;

    GD gd;
    public BUY_COIN_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        if ( SKU == null )  SKU = new byte[32];
        Arrays.fill(SKU, (byte) 0);
        nMoney=0;
    }

    public int GetSize(){
        // The fields total 36 bytes: SKU at 0-31 and nMoney at 32-35.
        return gd.g_CMyMath.Get4Multiple(32+4);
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
        byteBuf.putInt(nMoney);

        // barry is the buffer's backing array, so it already holds the written fields.
        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        //  바이트 버퍼 객체로 생성하고, 엔디언 설정
        ByteBuffer byteBuf = ByteBuffer.wrap(barry);
        gd.g_DataType.SetEndianByteBuffer(byteBuf);

        // 뺌
        byteBuf.get(SKU, 0, 32);
        // SKU is filled in place and not replaced; input under 36 bytes throws
        // BufferUnderflowException.
        nMoney=byteBuf.getInt();
    }
}// class BUY_COIN_INFO
