/*
 * Encodes and decodes the login result. The body is a 4-byte flag, a 4-byte total user count and
 * one user-client record, in that order. Set writes them after the header. Get checks the header,
 * reads the two ints into m_Flag and m_TotalUser, and decodes the record into m_Info. Any change
 * to the field order must be made on both sides.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.USER_CLIENT_INFO;

import java.util.Arrays;

public class CSERVER_MSG_CLIENT_LOGIN_RESULT extends CommonMsg
{
	public USER_CLIENT_INFO m_Info;
	public int m_Flag;
	public int m_TotalUser;
	public CSERVER_MSG_CLIENT_LOGIN_RESULT(GD g)
	{
		G = g; Clear(G); m_Flag = 0; m_TotalUser = 0;
		m_Info = new USER_CLIENT_INFO(G);
	}
	
	public int GetFlag()
	{
		return m_Flag;
	}
	
	public int GetTotalUser()
	{
		return m_TotalUser;
	}
	
	public USER_CLIENT_INFO GetInfo()
	{
		return m_Info;
	}
	
	public boolean Set(int Flag, int UserCount, USER_CLIENT_INFO pInfo)
	{
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_CLIENT_LOGIN_RESULT.value();
		SetHeader(m_Signal);
	
		SetData(Flag, 4);
		// The sender's UserCount is what the receiver stores as m_TotalUser.
		SetData(UserCount, 4);		
		SetData(pInfo.GetBytes(), pInfo.GetSize());
	
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		byte[] b = new byte[4];
		
		GetData(b, 4);
		m_Flag = G.g_DataType.byteToInt(b);
		
		// The same four-byte buffer is reused for the second int.
		Arrays.fill(b, (byte)0);
		GetData(b, 4);
		m_TotalUser = G.g_DataType.byteToInt(b);
		
		byte[] pInfo = m_Info.GetBytes();
		GetData(pInfo, m_Info.GetSize());
		m_Info.SetObject(pInfo);
		
		return true;
	}

}
