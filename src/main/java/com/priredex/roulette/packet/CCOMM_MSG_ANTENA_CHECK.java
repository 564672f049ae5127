/*
 * Antenna-check packet whose payload is built and read piece by piece: Set writes only the header
 * and each AddSet appends one 4-byte ping value. On the receiving side, Get checks only the header
 * and each AddGet reads the next 4 bytes into a slot of m_PingCheck.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CCOMM_MSG_ANTENA_CHECK extends CommonMsg {

    public int []	m_PingCheck;// 핑체크관련 배렬

    public CCOMM_MSG_ANTENA_CHECK(GD g) {

        G=g;
        Clear(G);

        m_PingCheck=new int[7];

        for(int i=0;i<7;i++)
            m_PingCheck[i]=0;
    }

    public boolean Set(){

        m_Signal = SocketDefine.COMM_MSG.COMM_MSG_ANTENA_CHECK.value();

        SetHeader(m_Signal);

        return true;
    }

    public boolean AddSet(int PingCheck){
        SetData(PingCheck, 4);
        return true;
    }

    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        return true;
    }

    /**
     * index must be 0 to 6, the length of m_PingCheck; values come out in call order, whatever
     * index is passed.
     */
    public boolean AddGet(int index){
        byte []TempBuf=new byte[4];
        GetData(TempBuf, 4);
        m_PingCheck[index]=G.g_DataType.byteToInt(TempBuf);
        return true;
    }
}
