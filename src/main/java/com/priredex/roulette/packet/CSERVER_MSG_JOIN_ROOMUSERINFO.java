/*
 * Carries a PLAY_JOIN_USER_INFO record after the message header, with nothing else in the payload.
 * Set always returns true after writing the record. Get returns false only when GetHeader rejects
 * the buffer; otherwise it copies GetSize bytes into the record's array and reloads the record
 * with SetObject.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.PLAY_JOIN_USER_INFO;

public class CSERVER_MSG_JOIN_ROOMUSERINFO extends CommonMsg {
    public CSERVER_MSG_JOIN_ROOMUSERINFO(GD G) {
        this.G = G;
        Clear(G);

        m_Info = new PLAY_JOIN_USER_INFO(G);
    }

    public PLAY_JOIN_USER_INFO GetInfo() {
        return m_Info;
    }

    public boolean Set(PLAY_JOIN_USER_INFO pInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_JOIN_ROOMUSERINFO.value();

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

    PLAY_JOIN_USER_INFO m_Info;
};
