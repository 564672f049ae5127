/*
 * Connection-check packet carrying one 4-byte game code after its header; Set writes it and Get
 * decodes it into m_GameCode for GetGameCode.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

/**
 * 접속정체
 */

public class CCOMM_MSG_CONNECTION_CHECK extends CommonMsg {

    int m_GameCode;//게임코드

    public CCOMM_MSG_CONNECTION_CHECK(GD g){
        G=g;
        Clear(G);
    }

    public int GetGameCode(){
        return m_GameCode;
    }

    /**
     * Also keeps gameCode in m_GameCode before writing it, so GetGameCode gives the same value on
     * the sending side as after a Get.
     */
    public boolean Set(int gameCode){
        m_GameCode=gameCode;

        m_Signal = SocketDefine.COMM_MSG.COMM_MSG_CONNECTION_CHECK.value();

        SetHeader(m_Signal);

        SetData(gameCode, 4);

        return true;
    }

    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;
        byte []TempBuf=new byte[4];
        GetData(TempBuf, 4);
        m_GameCode=G.g_DataType.byteToInt(TempBuf);
        return true;
    }
}
