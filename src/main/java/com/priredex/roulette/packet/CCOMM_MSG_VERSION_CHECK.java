/*
 * Version-check packet carrying one 4-byte version number after its header; Get decodes it into
 * m_Version for GetVersion.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CCOMM_MSG_VERSION_CHECK extends CommonMsg {
    int m_Version;      //클라이언트쏘프트웨어의 또전

    public CCOMM_MSG_VERSION_CHECK(GD g){
        G=g;
        Clear(G);
       m_Version = 0;
    }

    public int GetVersion(){ return m_Version; }

    /**
     * gameVersion is written as 4 bytes but not stored, so GetVersion stays 0 until a Get.
     */
    public boolean Set(int gameVersion){
        m_Signal = SocketDefine.COMM_MSG.COMM_MSG_VERSION_CHECK.value();

        SetHeader(m_Signal);
        SetData(gameVersion, 4);
        return true;
    }

    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;
        byte []TempBuf=new byte[4];
        GetData(TempBuf, 4);
        m_Version=G.g_DataType.byteToInt(TempBuf);
        return true;
    }
}
