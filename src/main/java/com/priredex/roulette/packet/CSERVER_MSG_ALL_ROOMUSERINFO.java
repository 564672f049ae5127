/*
 * Builds and parses a message whose body is a user count, then user records, then a waiting-user
 * count, then waiting-user records. Writing is split over calls: Set writes the header and the
 * user count, AddSet1 appends a user record, AddSet2 the waiting count, and AddSet3 a waiting
 * record. Reading mirrors this: Get checks the header and reads the user count, and each AddGet
 * call reads the next field. The calls must follow the same order on both sides, because each call
 * reads or writes at the current position.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_USER_INFO;

public class CSERVER_MSG_ALL_ROOMUSERINFO extends CommonMsg			// 시작 시 방  및 유저 정보 리스트 보내주는 메시지
{
	public int m_UserCount;
	/**
	 * A single holder that every AddGet1 decodes into, so the caller must copy or use one user
	 * record before reading the next.
	 */
	public ROOM_USER_INFO m_UserInfo;
	public int m_WaitUserCount;
	/**
	 * A single reused holder for waiting-user records, overwritten by each AddGet3 in the same
	 * way.
	 */
	public ROOM_USER_INFO m_WaitUserInfo;
	
	public CSERVER_MSG_ALL_ROOMUSERINFO(GD g)
	{
		G = g; Clear(G); m_UserCount = 0; m_WaitUserCount = 0;
		m_UserInfo = new ROOM_USER_INFO(G); m_WaitUserInfo = new ROOM_USER_INFO(G);
	}
	
	public int GetUserCount()
	{
		return m_UserCount;
	}
	
	public ROOM_USER_INFO GetUserInfo()
	{
		return m_UserInfo;
	}

	public int GetWaitUserCount()
	{
		return m_WaitUserCount;
	}
	
	public ROOM_USER_INFO GetWaitUserInfo()
	{
		return m_WaitUserInfo;
	}
	
	public boolean Set(int UserCount, ROOM_USER_INFO pUserInfo, int WaitUserCount, ROOM_USER_INFO pWaitUserInfo)
	{
		
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_ALL_ROOMUSERINFO.value();
		SetHeader(m_Signal);
		
		// Only the header and user count go out here. Records and the waiting count follow only
		// through the AddSet calls.
		SetData(UserCount, 4);
		
		return true;
	}
	
	public boolean AddSet1(ROOM_USER_INFO pUserInfo)
	{		
		byte[] barray;
		
		barray = pUserInfo.GetBytes();
		SetData(barray, pUserInfo.GetSize());
		
		return true;
	}
	
	public boolean AddSet2(int WaitUserCount)
	{
		
		SetData(WaitUserCount, 4);
		
		return true;
	}
	
	public boolean AddSet3(ROOM_USER_INFO pWaitUserInfo)
	{		
		byte[] barray;
		
		barray = pWaitUserInfo.GetBytes();
		SetData(barray, pWaitUserInfo.GetSize());
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		byte[] b = new byte[4];
		
		GetData(b, 4);
		m_UserCount = G.g_DataType.byteToInt(b);
		
		return true;
	}
	
	public boolean AddGet1()
	{		
		byte[] pInfo = m_UserInfo.GetBytes();
		GetData(pInfo, m_UserInfo.GetSize());
		m_UserInfo.SetObject(pInfo);
		
		return true;
	}
	
	public boolean AddGet2()
	{
		byte[] b = new byte[4];
		
		GetData(b, 4);
		m_WaitUserCount = G.g_DataType.byteToInt(b);
		
		return true;
	}
	
	public boolean AddGet3()
	{		
		byte[] pInfo = m_WaitUserInfo.GetBytes();
		GetData(pInfo, m_WaitUserInfo.GetSize());
		m_WaitUserInfo.SetObject(pInfo);
		
		return true;
	}
}
