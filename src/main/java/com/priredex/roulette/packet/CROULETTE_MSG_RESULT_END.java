/*
 * Carries one 4-byte integer, a player number, under the result-end signal. Set writes the header
 * and then the int. Get checks the header and converts the next four bytes into m_PNum with the
 * shared data-type helper.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CROULETTE_MSG_RESULT_END extends CommonMsg
{
	public int m_PNum;
	public CROULETTE_MSG_RESULT_END(GD g)
	{
		// m_PNum stays 0 until a Get succeeds.
		G = g; Clear(G); m_PNum = 0;
	}

	public int GetPlayerNum()
	{
		return m_PNum;
	}
	
	public boolean Set(int PNum)
	{
		m_Signal = SocketDefine.COMM_MSG.ROULETTE_MSG_RESULT_END.value();
		SetHeader(m_Signal);
		
		SetData(PNum, 4);
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		byte[] b = new byte[4];
		
		GetData(b, 4);
		m_PNum = G.g_DataType.byteToInt(b);
		
		return true;
	}

}
