/*
 * Encodes and decodes the server's reply to a room-join request, laid out as the header, then a
 * 4-byte join flag, then a ROOM_CLIENT_INFO block. Set writes these fields into the buffer
 * inherited from CommonMsg. Get checks the header and reads the same fields back, in the same
 * order, into m_Flag and m_Info, which the getters return.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;

public class CSERVER_MSG_JOINROOM_RESULT extends CommonMsg {
    public CSERVER_MSG_JOINROOM_RESULT(GD G) {
        this.G = G;
        Clear(G);

        m_Flag = 0;
        m_Info = new ROOM_CLIENT_INFO(G);
    }

    public int GetFlag() {
        return m_Flag;
    }

    public ROOM_CLIENT_INFO GetInfo() {
        return m_Info;
    }

    public boolean Set(int Flag, ROOM_CLIENT_INFO pInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_JOINROOM_RESULT.value();

        SetHeader(m_Signal);
        SetData(Flag, 4);
        SetData(pInfo.GetBytes(), pInfo.GetSize());
        return true;
    }

    public boolean Get(byte[] lpdata, int size) {
        if (!GetHeader(lpdata, size))
            return false;

        byte[] buf = new byte[4];
        GetData(buf, 4);
        m_Flag = G.g_DataType.byteToInt(buf);

        // The info object's byte array serves as the read buffer, filled with GetSize bytes;
        // SetObject then rebuilds m_Info from those bytes.
        byte[] ch = m_Info.GetBytes();
        GetData(ch, m_Info.GetSize());
        m_Info.SetObject(ch);

        return true;
    }

    int m_Flag;		// 참여 플래그
    ROOM_CLIENT_INFO m_Info;
};
