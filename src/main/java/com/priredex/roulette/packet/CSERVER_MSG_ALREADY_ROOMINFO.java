/*
 * Encodes and decodes a lobby's room list. The body is a 4-byte lobby index, a 4-byte count, and
 * then that many room records. Unlike the fixed-size messages, Get allocates a new array sized
 * from the received count. Destroy drops that array and resets the count to zero.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;

public class CSERVER_MSG_ALREADY_ROOMINFO extends CommonMsg
{
	public int m_LobbyIndex;
	public int m_Count;
	public ROOM_CLIENT_INFO[] m_RoomInfo = null;
	
	public CSERVER_MSG_ALREADY_ROOMINFO(GD g)
	{
		G = g; Clear(G); m_LobbyIndex = 0; m_Count = 0; m_RoomInfo = null;		
	}
	
	public void Destroy()
	{
		for(int i=0; i< m_Count; i++)
		{
			m_RoomInfo[i] = null;
		}
		m_Count = 0;
		m_RoomInfo = null;
	}
	
	public ROOM_CLIENT_INFO[] GetRoomInfoList()
	{
		return m_RoomInfo;
	}
	
	public ROOM_CLIENT_INFO GetRoomInfo(int index)
	{
		// Any index past the last decoded record returns null. With no records m_Count is 0, so
		// even index 0 gives null.
		if(index > m_Count-1)
			return null;
		else
			return m_RoomInfo[index];
	}
	
	public boolean Set(int LobbyIndex, int nCount, ROOM_CLIENT_INFO[] pInfo)
	{
		
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_ALREADY_ROOMINFO.value();
		SetHeader(m_Signal);
		
		SetData(LobbyIndex, 4);
		SetData(nCount, 4);
		
		// Writes nCount records, so pInfo must hold at least that many.
		for(int i=0; i<nCount; i++)
		{
			SetData(pInfo[i].GetBytes(), pInfo[i].GetSize());
		}
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		byte[] pInfo;
		
		if ( ! GetHeader(lpdata, size) )	return false;
		
		byte[] b = new byte[4];
		
		GetData(b, 4);
		m_LobbyIndex = G.g_DataType.byteToInt(b);
		
		GetData(b, 4);
		m_Count = G.g_DataType.byteToInt(b);
		
		long unitSize = new ROOM_CLIENT_INFO(G).GetSize();
		// Rejects a negative count, or one whose records would need more bytes than the whole
		// packet, before allocating. For example, 1000 records of 100 bytes against a 512-byte
		// packet fails. The long multiply keeps a huge count from wrapping past the check.
		if ( m_Count < 0 || (long)m_Count * unitSize > size )
		{
			m_Count = 0;
			m_RoomInfo = null;
			return false;
		}
		
		m_RoomInfo = new ROOM_CLIENT_INFO[m_Count];
		
		for(int i=0; i<m_Count; i++)
		{
			m_RoomInfo[i] = new ROOM_CLIENT_INFO(G);
			pInfo = m_RoomInfo[i].GetBytes();
			GetData(pInfo, m_RoomInfo[i].GetSize());
			m_RoomInfo[i].SetObject(pInfo);
		}
		
		return true;
	}
}
