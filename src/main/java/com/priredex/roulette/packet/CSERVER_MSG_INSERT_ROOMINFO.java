/*
 * Packs a newly inserted room as one room record followed by one small user record. Set writes the
 * header with the insert-room signal and then the two records in that order. Get checks the header
 * and decodes them in the same order into the two objects made in the constructor, which the
 * getters return. Swapping the order on either side would misread both records, because each read
 * takes the next GetSize bytes.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;
import com.priredex.roulette.UserStruct.ROOM_USER_SMALL_INFO;

public class CSERVER_MSG_INSERT_ROOMINFO extends CommonMsg
{
	ROOM_CLIENT_INFO m_RoomInfo;
	ROOM_USER_SMALL_INFO m_UserInfo;
	
	public CSERVER_MSG_INSERT_ROOMINFO(GD g)
	{
		G = g; Clear(G);
		m_RoomInfo = new ROOM_CLIENT_INFO(G);
		m_UserInfo = new ROOM_USER_SMALL_INFO(G);
	}
	public ROOM_CLIENT_INFO GetRoomInfo()
	{
		return m_RoomInfo;
	}
	public ROOM_USER_SMALL_INFO GetUserInfo()
	{
		return m_UserInfo;
	}
	
	public boolean Set(ROOM_CLIENT_INFO pRoomInfo, ROOM_USER_SMALL_INFO pUserInfo)
	{
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_INSERT_ROOMINFO.value();
		SetHeader(m_Signal);
		
		byte[] barray = pRoomInfo.GetBytes();
		SetData(barray, pRoomInfo.GetSize());
		
		barray = pUserInfo.GetBytes();
		SetData(barray, pUserInfo.GetSize());
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		// The room record comes first, and its GetSize decides where the user record begins.
		byte[] barray = m_RoomInfo.GetBytes();
		GetData(barray, m_RoomInfo.GetSize());
		m_RoomInfo.SetObject(barray);
		
		barray = m_UserInfo.GetBytes();
		GetData(barray, m_UserInfo.GetSize());
		m_UserInfo.SetObject(barray);
		
		return true;
	}
}
