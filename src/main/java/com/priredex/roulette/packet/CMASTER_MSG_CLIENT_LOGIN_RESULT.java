/*
 * Login-result packet laid out as a header, a 4-byte flag, a USER_CHECK_INFO block and a
 * USER_CLIENT_INFO block, in that order. Set writes them from the arguments, and Get reads them
 * back in the same order into m_Flag, m_CheckInfo and m_Info, so the two methods must keep the
 * same field order and sizes.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.USER_CHECK_INFO;
import com.priredex.roulette.UserStruct.USER_CLIENT_INFO;

public class CMASTER_MSG_CLIENT_LOGIN_RESULT extends CommonMsg {

    /**
     * Per the field's own comment, 0 marks failure and 1 success.
     */
    int m_Flag;//0-오유 1-성공
    USER_CHECK_INFO m_CheckInfo=null;		//로그인시 사용하기 위한 확인정보
    USER_CLIENT_INFO m_Info=null;	//로그씨공 사용자정보

    public CMASTER_MSG_CLIENT_LOGIN_RESULT(GD g)
    {
        G=g;
        Clear(G);
        m_Flag = 0;
        m_CheckInfo=new USER_CHECK_INFO(G);
        m_Info=new USER_CLIENT_INFO(G);
    }

    public int GetFlag(){ return m_Flag; }

    public USER_CHECK_INFO GetCheckInfo()
    {
        return m_CheckInfo;
    }

    public USER_CLIENT_INFO GetInfo()
    {
        return m_Info;
    }

    /**
     * The flag is written as 4 bytes, then each block at its own GetSize; nothing is stored in the
     * fields, so the getters report only received data.
     */
    public boolean Set(int Flag, USER_CHECK_INFO pCheckInfo, USER_CLIENT_INFO pInfo){
        m_Signal = SocketDefine.COMM_MSG.MASTER_MSG_CLIENT_LOGIN_RESULT.value();
        SetHeader(m_Signal);
        SetData(Flag, 4);
        byte[] barray=pCheckInfo.GetBytes();
        SetData(barray, pCheckInfo.GetSize());
        barray=pInfo.GetBytes();
        SetData(barray, pInfo.GetSize());

        return true;
    }

    /**
     * Returns false only on a rejected header. Each block's buffer comes from GetBytes, is filled
     * by GetData and handed back through SetObject, so a later Get overwrites the earlier result.
     */
    public boolean Get(byte[] lpdata, int size){
        if( GetHeader(lpdata, size) == false ) return false;

        byte []TempBuf=new byte[4];

        GetData(TempBuf, 4);
        m_Flag=G.g_DataType.byteToInt(TempBuf);
        byte []barray;

        barray =m_CheckInfo.GetBytes();
        GetData(barray, m_CheckInfo.GetSize());
        m_CheckInfo.SetObject(barray);

        barray =m_Info.GetBytes();
        GetData(barray, m_Info.GetSize());
        m_Info.SetObject(barray);
        return true;
    }
}
