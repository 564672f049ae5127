/*
 * Holds two ints and a 32-byte ID and converts them to and from a flat byte array: Type at offset
 * 0, Location at 4 and ID at 8, 40 bytes in all. Ints go through the intToByte and byteToInt pair
 * rather than a ByteBuffer, and GetBytes and SetObject must keep the same field order.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

// 연결 상태 갱신 정보 (Type, Location, ID)
public class CONNECT_UPDATE_INFO {
    int     Type;
    int     Location;
    byte[]  ID = null;

    GD gd;
    public CONNECT_UPDATE_INFO(GD GD) {
        gd =GD;
        Reset();
    }


    public void Reset() {
        Type     = 0;
        Location = 0;
        // The ID array is allocated only once and then zeroed, so SetObject can copy into it
        // without a null check.
        if ( ID == null ) ID = new byte[32];
        Arrays.fill(ID, (byte) 0);
    }

    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(4+4+32);
    }

    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        //  바이트배열 초기화
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        //  넣음
        int i=0;
        byte[] value = gd.g_DataType.intToByte(Type);
        System.arraycopy(value, 0, barry, i, 4);
        i+=4;
        value = gd.g_DataType.intToByte(Location);
        System.arraycopy(value, 0, barry, i, 4);
        i+=4;
        System.arraycopy(ID, 0, barry, i, 32);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        int i=0;
        byte[] value = new byte[4];
        System.arraycopy(barry, i, value, 0, value.length);
        Type=gd.g_DataType.byteToInt(value);
        i+=value.length;
        System.arraycopy(barry, i, value, 0, value.length);
        Location=gd.g_DataType.byteToInt(value);
        i+=value.length;
        // An input shorter than 40 bytes makes this copy throw after Type and Location have
        // already been overwritten.
        System.arraycopy(barry, i, ID, 0, 32);
    }

}// class CONNECT_UPDATE_INFO
