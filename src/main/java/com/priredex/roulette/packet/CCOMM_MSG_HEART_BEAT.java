/*
 * Heartbeat packet that is only a header: Set writes the heartbeat signal and always returns true.
 * Get returns the result of GetHeader and reads nothing more.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CCOMM_MSG_HEART_BEAT extends CommonMsg {
    public CCOMM_MSG_HEART_BEAT(GD g){

        G=g;
        Clear(G);
    }

    public boolean Set(){

        m_Signal = SocketDefine.COMM_MSG.COMM_MSG_HEART_BEAT.value();

        SetHeader(m_Signal);
        return true;
    }

    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        return true;
    }
}
