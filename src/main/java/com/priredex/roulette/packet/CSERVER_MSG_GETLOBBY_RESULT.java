/*
 * Wraps one lobby-check record. Set tags the header with the get-lobby-result signal and appends
 * the record's bytes. Get validates the header and decodes the body into the lobby record owned by
 * this object, which GetLobbyInfo returns. Each Get overwrites that record in place.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.LOBBY_CHECK_INFO;

public class CSERVER_MSG_GETLOBBY_RESULT extends CommonMsg
{
	LOBBY_CHECK_INFO m_LobbyInfo;
	
	public CSERVER_MSG_GETLOBBY_RESULT(GD g)
	{
		G = g; Clear(G); m_LobbyInfo = new LOBBY_CHECK_INFO(G);
	}
	
	public LOBBY_CHECK_INFO GetLobbyInfo()
	{
		return m_LobbyInfo;
	}
	
	public boolean Set(LOBBY_CHECK_INFO pInfo)
	{
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_GETLOBBY_RESULT.value();
		SetHeader(m_Signal);
		
		SetData(pInfo.GetBytes(), pInfo.GetSize());
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) ) return false;
		
		// Reads GetSize bytes into the record's byte form, then SetObject rebuilds its fields.
		byte[] pInfo = m_LobbyInfo.GetBytes();
		GetData(pInfo, m_LobbyInfo.GetSize());
		m_LobbyInfo.SetObject(pInfo);
		
		return true;
	}
}
