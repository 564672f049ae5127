/*
 * Packs a 32-byte ID followed by the ints Seq and Money into 40 bytes and reads them back in the
 * same order, so ID sits at 0–31, Seq at 32–35 and Money at 36–39. The constructor runs Reset, so
 * both directions find ID allocated.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class JACKPOT_INFO {
    byte[] ID = null;
    int Seq;
    public int Money;

    GD gd;
    public JACKPOT_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        if ( ID == null )  ID = new byte[32];
        Arrays.fill(ID, (byte) 0);
        Seq=0;
        Money=0;
    }

    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(32+4+4);
    }
    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        //  바이트배열 초기화
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);
        //  넣음
        int i=0;

        System.arraycopy(ID, 0, barry, i, 32);
        i+=32;
        byte[] value = gd.g_DataType.intToByte(Seq);
        System.arraycopy(value, 0, barry, i, 4);
        i+=4;
        value = gd.g_DataType.intToByte(Money);
        System.arraycopy(value, 0, barry, i, 4);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        // 뺌
        int i=0;
        // One 4-byte scratch array serves both Seq and Money, and each value is decoded before the
        // next copy overwrites it.
        byte[] value = new byte[4];
        System.arraycopy(barry, i, ID, 0, 32);
        i+=32;
        System.arraycopy(barry, i, value, 0, value.length);
        Seq = gd.g_DataType.byteToInt(value);
        i+=value.length;
        System.arraycopy(barry, i, value, 0, value.length);
        // With an input of, say, 36 bytes, ID and Seq are already updated when this copy throws.
        Money = gd.g_DataType.byteToInt(value);
    }
}// class JACKPOT_INFO
