/*
 * Roulette-action packet holding one S_ROULETTE_ACTION_INFO block after its header. Set serializes
 * the passed info by its GetBytes and GetSize, and Get fills m_Info's buffer from the packet and
 * rebuilds m_Info with SetObject for GetInfo.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.S_ROULETTE_ACTION_INFO;

public class CROULETTE_MSG_ACTION extends CommonMsg {
   S_ROULETTE_ACTION_INFO m_Info;

    public CROULETTE_MSG_ACTION(GD g){
        G=g;
        Clear(G);
        m_Info=new S_ROULETTE_ACTION_INFO(G);
    }

    public S_ROULETTE_ACTION_INFO GetInfo(){
        return m_Info;
    }

    public boolean Set(S_ROULETTE_ACTION_INFO pInfo){
        m_Signal = SocketDefine.COMM_MSG.ROULETTE_MSG_ACTION.value();

        SetHeader(m_Signal);

        byte[] barray=pInfo.GetBytes();

        SetData(barray, pInfo.GetSize());
        return true;
    }

    /**
     * Fails only when the header is rejected; m_Info is reused, so each Get replaces the previous
     * action data.
     */
    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        byte []barray =m_Info.GetBytes();
        GetData(barray, m_Info.GetSize());
        m_Info.SetObject(barray);
        return true;
    }

}
