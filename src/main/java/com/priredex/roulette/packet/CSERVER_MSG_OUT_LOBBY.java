/*
 * Carries the server's lobby-exit result as one LOBBY_OUT_RESULT block after the header. Set
 * copies the block's bytes into the outgoing message. Get verifies the header, reads GetSize bytes
 * into the block's own array and reloads m_Info via SetObject. If the header does not check out,
 * Get returns false without touching m_Info.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.LOBBY_OUT_RESULT;

public class CSERVER_MSG_OUT_LOBBY extends CommonMsg {
    public CSERVER_MSG_OUT_LOBBY(GD G) {
        this.G = G;
        Clear(G);

        m_Info = new LOBBY_OUT_RESULT(G);
    }

    public LOBBY_OUT_RESULT GetInfo() {
        return m_Info;
    }

    public boolean Set(LOBBY_OUT_RESULT pInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_OUT_LOBBY.value();

        SetHeader(m_Signal);
        byte[] barray = pInfo.GetBytes();		// 버퍼에 쓰고 길이얻기
        SetData(barray, pInfo.GetSize());
        return true;
    }

    public boolean Get(byte[] lpdata, int size) {
        if (!GetHeader(lpdata, size))
            return false;

        byte[] barray = m_Info.GetBytes();		// 버퍼에 쓰고 길이얻기
        GetData(barray, m_Info.GetSize());
        m_Info.SetObject(barray);
        return true;
    }

    LOBBY_OUT_RESULT m_Info;
};
