/*
 * Lays out a 32-byte ID, Money and SubFlag in 40 bytes at offsets 0, 32 and 36, copying by hand
 * with System.arraycopy instead of a ByteBuffer. Ints go through intToByte and byteToInt, so their
 * byte order is whatever those helpers produce.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

// 자금 동기화 정보
public class MONEY_SYNC_INFO {
    byte[] ID = null;
    public int Money;
    public int SubFlag;

    GD gd;
    public MONEY_SYNC_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        if ( ID == null )  ID = new byte[32];
        Arrays.fill(ID, (byte) 0);
        Money=0;
        SubFlag=0;
    }
    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(32+4+4);
    }
    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        //  넣음
        byte barry[] = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        int i=0;
        // ID must hold at least 32 bytes; Reset allocates it at exactly that size, and the copy
        // throws if it ever holds fewer.
        System.arraycopy(ID, 0, barry, i, 32);
        i+=32;
        byte[] value = gd.g_DataType.intToByte(Money);
        System.arraycopy(value, 0, barry, i, 4);
        i+=4;
        value = gd.g_DataType.intToByte(SubFlag);
        System.arraycopy(value, 0, barry, i, 4);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {

        // 뺌
        int i=0;
        byte[] value = new byte[4];
        // SetObject writes into the existing ID array in place; an input shorter than 40 bytes
        // throws midway, leaving the earlier fields already updated.
        System.arraycopy(barry, i, ID, 0, 32);
        i+=32;
        System.arraycopy(barry, i, value, 0, value.length);
        Money = gd.g_DataType.byteToInt(value);
        i+=value.length;
        System.arraycopy(barry, i, value, 0, value.length);
        SubFlag = gd.g_DataType.byteToInt(value);
    }
}  // class MONEY_SYNC_INFO
