/*
 * Carries one 4-byte result flag under the join-member-result signal. Set writes the header and
 * the flag. Get checks the header and converts the next four bytes into m_Flag, which GetFlag
 * returns.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CSERVER_MSG_JOINMEMBER_RESULT extends CommonMsg
{
	int m_Flag;
	
	public CSERVER_MSG_JOINMEMBER_RESULT(GD g)
	{
		// m_Flag stays 0 until a Get succeeds.
		G = g; Clear(G); m_Flag = 0;
	}
	
	public int GetFlag()
	{
		return m_Flag;
	}
	
	public boolean Set(int Flag)
	{
		m_Signal = SocketDefine.COMM_MSG.SERVER_MSG_JOINMEMBER_RESULT.value();
		SetHeader(m_Signal);
		
		SetData(Flag, 4);
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		if ( ! GetHeader(lpdata, size) )	return false;
		
		byte[] b = new byte[4];
		
		GetData(b, 4);
		m_Flag = G.g_DataType.byteToInt(b);
		
		return true;
	}
}
