/*
 * Builds and parses the new-login packet: a header, then the ID, password and phone serial as
 * fixed 32-, 32- and 64-byte fields, then the check-info block. Set writes these in that order and
 * Get reads them back in the same order, so any change to one must be mirrored in the other.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.USER_CHECK_INFO;

import java.util.Arrays;

public class CCLIENT_MSG_NEW_LOGIN extends CommonMsg {

    byte []	m_ID;					//ID
    byte[]	m_Pass;				//password
    byte[]   m_PhoneSerial;			//핸드폰시리얼
    USER_CHECK_INFO m_CheckInfo;	//로그인시 사용하기 위한 확인정보

    public CCLIENT_MSG_NEW_LOGIN(GD g){
        G=g;
        Clear(G);
        // The buffer sizes match the field widths used on the wire, so Get can fill them in place;
        // each starts zeroed.
        m_ID= new byte[32];
        m_Pass= new byte[32];
        m_PhoneSerial= new byte[64];
        m_CheckInfo=new USER_CHECK_INFO(G);

        Arrays.fill(m_ID, (byte) 0);
        Arrays.fill(m_Pass, (byte) 0);
        Arrays.fill(m_PhoneSerial, (byte) 0);
    }

    /**
     * Always writes exactly 32, 32 and 64 bytes for the three arrays, then the check info at its
     * own GetSize, and always returns true.
     */
    public boolean Set(byte[] ID, byte[] Pass, byte[] PhoneSerial, USER_CHECK_INFO pCheckInfo){

        m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_NEW_LOGIN.value();
        SetHeader(m_Signal);
        SetData(ID, 32);
        SetData(Pass, 32);
        SetData(PhoneSerial, 64);
        byte []pInfo=pCheckInfo.GetBytes();
        SetData(pInfo, pCheckInfo.GetSize());
        return true;
    }
    /**
     * Returns false only when the header is rejected; otherwise it fills the three buffers in
     * order, then fills the check info's byte buffer and rebuilds m_CheckInfo from it with
     * SetObject.
     */
    public boolean Get(byte[] lpdata, int size){

        if( GetHeader(lpdata, size) == false ) return false;

        GetData(m_ID, 32);
        GetData(m_Pass, 32);
        GetData(m_PhoneSerial, 64);

        byte []pInfo=m_CheckInfo.GetBytes();
        GetData(pInfo, m_CheckInfo.GetSize());

        m_CheckInfo.SetObject(pInfo);

        return true;
    }

}
