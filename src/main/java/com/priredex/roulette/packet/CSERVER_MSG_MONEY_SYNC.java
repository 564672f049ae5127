/*
 * Transports a MONEY_SYNC_INFO record written directly after the header. Set writes the record's
 * GetSize bytes. Once GetHeader accepts the buffer, Get reads GetSize bytes back into the record's
 * byte array and rebuilds m_Info with SetObject. Both sides therefore rely on GetSize agreeing.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.MONEY_SYNC_INFO;

public class CSERVER_MSG_MONEY_SYNC extends CommonMsg {
    public CSERVER_MSG_MONEY_SYNC(GD G) {
        this.G = G;
        Clear(G);

        m_Info = new MONEY_SYNC_INFO(G);
    }

    public MONEY_SYNC_INFO GetInfo() {
        return m_Info;
    }

    public boolean Set(MONEY_SYNC_INFO pInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_MONEY_SYNC.value();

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

    MONEY_SYNC_INFO m_Info;
}
