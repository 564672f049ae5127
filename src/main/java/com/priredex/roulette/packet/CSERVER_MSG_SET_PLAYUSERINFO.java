/*
 * Wraps a SET_PLAY_USER_INFO record as the whole payload after the header. Set serializes the
 * caller's record without storing it in m_Info. Get fills m_Info from the incoming buffer only
 * after GetHeader succeeds, so a false return leaves the earlier contents of m_Info in place.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.SET_PLAY_USER_INFO;

public class CSERVER_MSG_SET_PLAYUSERINFO extends CommonMsg {
    public CSERVER_MSG_SET_PLAYUSERINFO(GD G) {
        this.G = G;
        Clear(G);
        m_Info = new SET_PLAY_USER_INFO(G);
    }

    public SET_PLAY_USER_INFO GetInfo() {
        return m_Info;
    }

    public boolean Set(SET_PLAY_USER_INFO pInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_SET_PLAYUSERINFO.value();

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

    SET_PLAY_USER_INFO m_Info;
};
