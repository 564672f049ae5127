/*
 * Serializes an S_ROOM_USERMOVEINFO record as the only payload after the header, and parses it
 * back into m_MoveInfo, which GetMoveInfo returns. Set always reports true. Get reports false when
 * GetHeader fails, and in that case it leaves m_MoveInfo as it was.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.S_ROOM_USERMOVEINFO;

public class CSERVER_MSG_OUT_ROOMUSERINFO extends CommonMsg {
    public CSERVER_MSG_OUT_ROOMUSERINFO(GD G) {
        this.G = G;
        Clear(G);

        m_MoveInfo = new S_ROOM_USERMOVEINFO(G);
    }

    public S_ROOM_USERMOVEINFO GetMoveInfo() {
        return m_MoveInfo;
    }

    public boolean Set(S_ROOM_USERMOVEINFO pMoveInfo) {
        m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_OUT_ROOMUSERINFO.value();

        SetHeader(m_Signal);

        // The record is written at its GetSize length, the same length Get uses to decide how many
        // bytes to read.
        byte[] barray = pMoveInfo.GetBytes();
        SetData(barray, pMoveInfo.GetSize());
        return true;
    }

    public boolean Get(byte[] lpdata, int size) {
        if (!GetHeader(lpdata, size))
            return false;

        byte[] barray = m_MoveInfo.GetBytes();		// 버퍼에 쓰고 길이얻기
        GetData(barray, m_MoveInfo.GetSize());
        m_MoveInfo.SetObject(barray);
        return true;
    }

    S_ROOM_USERMOVEINFO m_MoveInfo;
};
