/*
 * Wraps one LOBBY_OUT_INFO block behind the out-lobby header. Set serializes the given info with
 * its GetBytes and GetSize, and Get fills m_Info's byte buffer from the packet and rebuilds m_Info
 * with SetObject; GetInfo returns that object.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.LOBBY_OUT_INFO;

public class CCLIENT_MSG_OUT_LOBBY extends CommonMsg {
    LOBBY_OUT_INFO m_Info; // 로비나가기 자료형.


    public CCLIENT_MSG_OUT_LOBBY(GD g)
    {
        G=g;
        Clear(G);
        m_Info=new LOBBY_OUT_INFO(G);
    }

    public LOBBY_OUT_INFO GetInfo(){
        return m_Info;
    }

    public boolean Set(LOBBY_OUT_INFO pInfo)
    {
        m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_OUT_LOBBY.value();

        SetHeader(m_Signal);

        byte []barray =pInfo.GetBytes();
        SetData(barray, pInfo.GetSize());
        return true;
    }

    /**
     * The same m_Info object is reused, so each successful Get overwrites what the previous one
     * read.
     */
    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        byte []barray =m_Info.GetBytes();
        GetData(barray, m_Info.GetSize());
        m_Info.SetObject(barray);
        return true;
    }


}
