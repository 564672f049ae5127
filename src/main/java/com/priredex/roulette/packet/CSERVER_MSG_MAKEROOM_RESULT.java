/*
 * Builds and parses the server's answer to a room-creation request: the header, a 4-byte flag,
 * then a ROOM_CLIENT_INFO block. Get reads the flag into m_Flag and the block into m_Info in that
 * same order, so the sender's Set and the receiver's Get must stay aligned field by field.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;

public class CSERVER_MSG_MAKEROOM_RESULT extends CommonMsg {
    public CSERVER_MSG_MAKEROOM_RESULT(GD G) {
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

    /**
     * Only writes the outgoing message; m_Flag and m_Info change only through Get.
     */
    public boolean Set(int Flag, ROOM_CLIENT_INFO pInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_MAKEROOM_RESULT.value();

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

        byte[] ch = m_Info.GetBytes();
        GetData(ch, m_Info.GetSize());
        m_Info.SetObject(ch);

        return true;
    }

    int m_Flag;			// 방 참여 플레그
    ROOM_CLIENT_INFO m_Info;
};
