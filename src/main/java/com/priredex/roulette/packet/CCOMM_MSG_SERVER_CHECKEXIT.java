/*
 * Server check-exit packet carrying one 4-byte remaining-time value after its header; Get decodes
 * it into m_RestTime for GetRestTime.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CCOMM_MSG_SERVER_CHECKEXIT extends CommonMsg {
    int m_RestTime;//남은시간
    public CCOMM_MSG_SERVER_CHECKEXIT(GD g){
        G=g;
        Clear(G);
        m_RestTime = 0;
    }

    public int GetRestTime(){ return m_RestTime; }

    /**
     * Writes Time as 4 bytes but does not keep it, so GetRestTime stays 0 on the sending side.
     */
    public boolean Set(int Time){

        m_Signal = SocketDefine.COMM_MSG.COMM_MSG_SERVER_CHECKEXIT.value();

        SetHeader(m_Signal);

        SetData(Time, 4);

        return true;
    }

    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;
        byte []TempBuf=new byte[4];
        GetData(TempBuf, 4);
        m_RestTime=G.g_DataType.byteToInt(TempBuf);
        return true;
    }
}
