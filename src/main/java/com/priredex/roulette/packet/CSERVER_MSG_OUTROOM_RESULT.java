/*
 * Encodes the server's reply to leaving a room as two 4-byte integers after the header: a result
 * flag, then the room number. Get decodes them in that order with byteToInt into the public fields
 * m_Flag and m_RoomNum, and returns false without changing either field if the header is rejected.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

import java.util.Arrays;

public class CSERVER_MSG_OUTROOM_RESULT extends CommonMsg {
    public CSERVER_MSG_OUTROOM_RESULT(GD G) {
        this.G = G;
        Clear(G);

        m_Flag = 0;
        m_RoomNum = 0;
    }

    public int GetFlag() {
        return m_Flag;
    }

    public int GetRoomNum() {
        return m_RoomNum;
    }

    public boolean Set(int Flag, int RoomNum) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_OUTROOM_RESULT.value();

        SetHeader(m_Signal);
        SetData(Flag, 4);
        SetData(RoomNum, 4);
        return true;
    }
    public boolean Get(byte[] lpdata, int size) {
        if (!GetHeader(lpdata, size))
            return false;

        byte[] buf = new byte[4];
        GetData(buf, 4);
        m_Flag = G.g_DataType.byteToInt(buf);

        // Reuses the same 4-byte buffer for the room number and clears it first, so the read
        // starts from zeros.
        Arrays.fill(buf, (byte)0);
        GetData(buf, 4);
        m_RoomNum = G.g_DataType.byteToInt(buf);

        return true;
    }

    public int m_Flag;
    public int m_RoomNum;
};
