/*
 * Connection-update packet holding one CONNECT_UPDATE_INFO block after its header. Set serializes
 * the passed info through its GetBytes and GetSize, and Get fills m_Info's byte buffer from the
 * received data and rebuilds m_Info with SetObject for GetInfo to return.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.CONNECT_UPDATE_INFO;

public class CCOMM_MSG_CONNECTION_UPDATE extends CommonMsg {
    CONNECT_UPDATE_INFO m_Info;

    public CCOMM_MSG_CONNECTION_UPDATE(GD g){
        G=g;
        Clear(G);
        m_Info=new CONNECT_UPDATE_INFO(G);
    }

    public CONNECT_UPDATE_INFO GetInfo(){
        return m_Info;
    }

    public boolean Set(CONNECT_UPDATE_INFO pInfo){

        m_Signal = SocketDefine.COMM_MSG.COMM_MSG_CONNECTION_UPDATE.value();

        SetHeader(m_Signal);

        byte[] barray=pInfo.GetBytes();

        SetData(barray, pInfo.GetSize());
        return true;
    }

    /**
     * Fails only when the header is rejected; m_Info is reused, so each Get replaces the previous
     * contents.
     */
    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        byte []barray =m_Info.GetBytes();
        GetData(barray, m_Info.GetSize());
        m_Info.SetObject(barray);
        return true;
    }
}
