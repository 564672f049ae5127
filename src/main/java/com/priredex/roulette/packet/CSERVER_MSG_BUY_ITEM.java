/*
 * Wraps one item-purchase record. Set writes a header and then the record's bytes. Get checks the
 * header and decodes the body into the record owned here. Get is package-private, so only classes
 * in this package can call it.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.BUY_ITEM_INFO;

public class CSERVER_MSG_BUY_ITEM extends CommonMsg
{	
	BUY_ITEM_INFO m_Info;
	
	public CSERVER_MSG_BUY_ITEM(GD g)
	{
		G = g; Clear(G);
		m_Info = new BUY_ITEM_INFO(G);
	}
	public BUY_ITEM_INFO GetInfo()
	{
		return m_Info;
	}
	public boolean Set(BUY_ITEM_INFO pInfo)
	{
		// The header carries the same signal value as the coin-purchase message, so receivers see
		// both messages under one identifier.
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_BUY_COIN.value();
		SetHeader(m_Signal);
		
		byte[] barray = pInfo.GetBytes();
		SetData(barray, pInfo.GetSize());
		
		return true;
	}
	
	boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		byte[] barray = m_Info.GetBytes();
		GetData(barray, m_Info.GetSize());
		m_Info.SetObject(barray);
		
		return true;
	}
}
