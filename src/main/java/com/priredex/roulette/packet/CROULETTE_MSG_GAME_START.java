/*
 * Wraps one first-info record for the game-start message. Set writes the header with the
 * game-start signal and then the record's bytes. Get checks the header and decodes the body into
 * the single record made in the constructor, so every call to Get reuses and overwrites that
 * object.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.S_ROULETTE_GAME_FIRST_INFO;

public class CROULETTE_MSG_GAME_START extends CommonMsg
{
	S_ROULETTE_GAME_FIRST_INFO m_Info;
	
	public CROULETTE_MSG_GAME_START(GD g)
	{
		G = g; Clear(G);
		m_Info = new S_ROULETTE_GAME_FIRST_INFO(G);
	}
	
	public S_ROULETTE_GAME_FIRST_INFO GetInfo()
	{
		return m_Info;
	}
	
	public boolean Set(S_ROULETTE_GAME_FIRST_INFO pInfo)
	{
		
		m_Signal = SocketDefine.COMM_MSG.ROULETTE_MSG_GAME_START.value();
		SetHeader(m_Signal);
		
		byte[] barray = pInfo.GetBytes();
		SetData(barray, pInfo.GetSize());
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		// The record's own GetSize fixes how many bytes are read, so sender and receiver must
		// agree on the record layout.
		byte[] barray = m_Info.GetBytes();
		GetData(barray, m_Info.GetSize());
		m_Info.SetObject(barray);
		
		return true;
	}
}
