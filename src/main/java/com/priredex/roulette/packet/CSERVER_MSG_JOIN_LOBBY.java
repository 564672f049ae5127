/*
 * Wraps the server's lobby-join result as a single LOBBY_JOIN_RESULT block after the header. Set
 * serializes the given block. Get validates the header and fills m_Info from the received bytes.
 * If the header check fails, Get returns false and leaves m_Info untouched.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.LOBBY_JOIN_RESULT;

public class CSERVER_MSG_JOIN_LOBBY extends CommonMsg {
    public CSERVER_MSG_JOIN_LOBBY(GD G) {
        this.G = G;
        Clear(G);

        m_Info = new LOBBY_JOIN_RESULT(G);
    }

    public LOBBY_JOIN_RESULT GetInfo() {
        return m_Info;
    }

    public boolean Set(LOBBY_JOIN_RESULT pInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_JOIN_LOBBY.value();

        SetHeader(m_Signal);
        SetData(pInfo.GetBytes(), pInfo.GetSize());
        return true;
    }

    public boolean Get(byte[] lpdata, int size) {
        if (!GetHeader(lpdata, size))
            return false;

        byte[] ch = m_Info.GetBytes();
        GetData(ch, m_Info.GetSize());
        m_Info.SetObject(ch);

        return true;
    }

    LOBBY_JOIN_RESULT m_Info;
}
