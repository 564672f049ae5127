/*
 * Jackpot-info packet holding one JACKPOT_INFO block after its header. Set serializes the given
 * info by its GetBytes and GetSize, and Get fills m_Info's buffer from the packet and rebuilds it
 * with SetObject.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.JACKPOT_INFO;

public class CCOMM_MSG_JACKPOT_INFO extends CommonMsg {
    JACKPOT_INFO m_Info;

    public CCOMM_MSG_JACKPOT_INFO(GD g){

        G=g;
        Clear(G);

        m_Info=new JACKPOT_INFO(G);
    }

    public JACKPOT_INFO GetJackpotInfo(){ return m_Info; }

    /**
     * Package-private, unlike Get, so only code in this package can build this packet.
     */
    boolean Set(JACKPOT_INFO pInfo){

        m_Signal = SocketDefine.COMM_MSG.COMM_MSG_JACKPOT_INFO.value();

        SetHeader(m_Signal);

        byte[] barray=pInfo.GetBytes();
        SetData(barray, pInfo.GetSize());
        return true;
    }
    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        byte []barray =m_Info.GetBytes();
        GetData(barray, m_Info.GetSize());
        m_Info.SetObject(barray);
        return true;
    }
}
