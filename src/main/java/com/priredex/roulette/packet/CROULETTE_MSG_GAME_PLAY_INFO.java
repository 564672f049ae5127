/*
 * Wraps one game-play-info record in a message. Set writes the header with the game-play-info
 * signal, then the record's bytes. Get validates the header and decodes the body into the record
 * this object owns, which GetInfo returns. Each Get overwrites that record in place.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.S_ROULETTE_GAME_PLAY_INFO;

public class CROULETTE_MSG_GAME_PLAY_INFO extends CommonMsg
{
	S_ROULETTE_GAME_PLAY_INFO m_Info;
	
	public CROULETTE_MSG_GAME_PLAY_INFO(GD g)
	{
		G = g; Clear(G);
		m_Info = new S_ROULETTE_GAME_PLAY_INFO(G);
	}
	public S_ROULETTE_GAME_PLAY_INFO GetInfo()
	{
		return m_Info;
	}
	
	public boolean Set(S_ROULETTE_GAME_PLAY_INFO pInfo)
	{
		
		m_Signal = SocketDefine.COMM_MSG.ROULETTE_MSG_GAME_PLAY_INFO.value();
		SetHeader(m_Signal);
		
		byte[] barray = pInfo.GetBytes();
		SetData(barray, pInfo.GetSize());
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		// Reads GetSize bytes into the record's byte form, then passes them back through SetObject
		// so its fields reflect the received data.
		byte[] barray = m_Info.GetBytes();
		GetData(barray, m_Info.GetSize());
		m_Info.SetObject(barray);
		
		return true;
	}
}
