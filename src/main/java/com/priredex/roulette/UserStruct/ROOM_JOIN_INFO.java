/*
 * Packs RoomNum at offset 0 and a 32-byte Pass at offset 4, 36 bytes in all, copying by hand with
 * System.arraycopy; the int goes through intToByte and byteToInt, so its byte order is whatever
 * those helpers use.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class ROOM_JOIN_INFO {
    public int RoomNum;
    public byte[] Pass = null;

    GD gd;
    public ROOM_JOIN_INFO(GD GD) {
        gd =GD;
        Reset();
    }

    public void Reset(){
        RoomNum=0;
        // Pass is public and allocated once; assigning a shorter array from outside makes GetBytes
        // and SetObject throw, since both copy exactly 32 bytes.
        if ( Pass == null )  Pass = new byte[32];
        Arrays.fill(Pass, (byte) 0);
    }

    public int GetSize(){
        return gd.g_CMyMath.Get4Multiple(4+32);
    }
    // BGet - 바이트배열 객체를 얻어냄
    public byte[] GetBytes() {
        // 넣음
        byte[] barry = new byte[GetSize()];
        Arrays.fill(barry, (byte) 0);

        int i=0;

        byte[] value = gd.g_DataType.intToByte(RoomNum);
        System.arraycopy(value, 0, barry, i, 4);
        i+=4;
        System.arraycopy(Pass, 0, barry, i, 32);

        return barry;
    }
    // BSet - 바이트배열 가지고 있는 객체로 대입
    public void SetObject(byte[] barry) {
        int i=0;
        byte[] value = new byte[4];
        System.arraycopy(barry, i, value, 0, value.length);
        RoomNum=gd.g_DataType.byteToInt(value);
        i+=value.length;
        // Pass is filled in place, so input bytes past offset 36 are ignored and fewer than 36
        // bytes makes the copy throw.
        System.arraycopy(barry, i, Pass, 0, 32);
    }
}// class ROOM_JOIN_INFO
