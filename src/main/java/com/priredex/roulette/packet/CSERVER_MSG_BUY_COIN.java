/*
 * Wraps one coin-purchase record. Set writes the header with the buy-coin signal and then the
 * record's bytes. Get checks the header and decodes the body into the record held by this object,
 * which GetInfo returns and which each Get overwrites.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.BUY_COIN_INFO;

public class CSERVER_MSG_BUY_COIN extends CommonMsg
{
	BUY_COIN_INFO m_Info;

	public CSERVER_MSG_BUY_COIN(GD g)
	{
		G = g; Clear(G);
		m_Info = new BUY_COIN_INFO(G);
	}

	public BUY_COIN_INFO GetInfo()
	{
		return m_Info;
	}
	
	public boolean Set(BUY_COIN_INFO pInfo)
	{
		
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_BUY_COIN.value();
		SetHeader(m_Signal);
		
		byte[] barray = pInfo.GetBytes();
		SetData(barray, pInfo.GetSize());
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		// Reads exactly the record's GetSize bytes, then rebuilds its fields from them.
		byte[] barray = m_Info.GetBytes();
		GetData(barray, m_Info.GetSize());
		m_Info.SetObject(barray);
		
		return true;
	}
}
