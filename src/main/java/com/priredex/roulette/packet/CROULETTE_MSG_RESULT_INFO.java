/*
 * Wraps a single result-info record. Set tags the header with the result-info signal and appends
 * the record's bytes. Get validates the header and decodes the body into the record owned by this
 * object, which GetInfo returns. Each successful Get replaces the previous values.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.S_ROULETTE_RESULT_INFO;

public class CROULETTE_MSG_RESULT_INFO extends CommonMsg
{
	S_ROULETTE_RESULT_INFO m_Info;
	
	public CROULETTE_MSG_RESULT_INFO(GD g)
	{
		G = g; Clear(G);
		m_Info = new S_ROULETTE_RESULT_INFO(G);
	}
	
	public S_ROULETTE_RESULT_INFO GetInfo()
	{
		return m_Info;
	}
	
	public boolean Set(S_ROULETTE_RESULT_INFO pInfo)
	{
		m_Signal = SocketDefine.COMM_MSG.ROULETTE_MSG_RESULT_INFO.value();
		SetHeader(m_Signal);
		
		SetData(pInfo.GetBytes(), pInfo.GetSize());
		
		return true;
	}

	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		// Reads exactly the record's GetSize bytes, then rebuilds its fields from them with
		// SetObject.
		byte[] barray = m_Info.GetBytes();
		GetData(barray, m_Info.GetSize());
		m_Info.SetObject(barray);
		
		return true;
	}
}
