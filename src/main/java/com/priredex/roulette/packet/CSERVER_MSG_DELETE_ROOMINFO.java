/*
 * Carries one 4-byte room number under the delete-room signal. Set writes the header and the
 * number. Get checks the header and turns the next four bytes into m_RNum with the shared
 * data-type helper.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CSERVER_MSG_DELETE_ROOMINFO extends CommonMsg
{
	public int m_RNum;
	
	public CSERVER_MSG_DELETE_ROOMINFO(GD g)
	{
		// m_RNum stays 0 until a Get succeeds.
		G = g; Clear(G); m_RNum = 0;
	}
	
	public int GetRoomNum()
	{
		return m_RNum;
	}
	
	public boolean Set(int RoomNum)
	{
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_DELETE_ROOMINFO.value();
		SetHeader(m_Signal);
		
		SetData(RoomNum, 4);
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		byte[] b = new byte[4];
		
		GetData(b, 4);
		m_RNum = G.g_DataType.byteToInt(b);
		
		return true;
	}
}
