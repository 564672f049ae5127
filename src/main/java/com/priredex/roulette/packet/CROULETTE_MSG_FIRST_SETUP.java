/*
 * Builds and reads the roulette first-setup message, whose body is three setup-info records placed
 * one after another after the header. Set tags the header with the first-setup signal and appends
 * each record's bytes in array order. Get checks the header and decodes the body, in the same
 * order, into the three records made in the constructor. GetInfo hands out those same records.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.S_ROULETTE_GAME_SETUP_INFO;

public class CROULETTE_MSG_FIRST_SETUP extends CommonMsg
{
	S_ROULETTE_GAME_SETUP_INFO[] m_Info = null;
	
	public CROULETTE_MSG_FIRST_SETUP(GD g)
	{
		G = g; Clear(G);
		// The three records exist before any Get so they can be filled in place. Set also loops
		// exactly three times, so pInfo must hold at least three records.
		m_Info = new S_ROULETTE_GAME_SETUP_INFO[3];
		for(int i=0; i<3; i++)
			m_Info[i] = new S_ROULETTE_GAME_SETUP_INFO(G);
	}
	public S_ROULETTE_GAME_SETUP_INFO[] GetInfo()
	{
		return m_Info;
	}
	
	boolean Set(S_ROULETTE_GAME_SETUP_INFO[] pInfo)
	{
		
		m_Signal = SocketDefine.COMM_MSG.ROULETTE_MSG_FIRST_SETUP.value();
		SetHeader(m_Signal);
		int i;
		byte[] barray;
		
		for(i=0; i<3; i++)
		{
			barray = pInfo[i].GetBytes();
			SetData(barray, pInfo[i].GetSize());
		}		
		
		return true;
	}
	
	public boolean Get(byte[] lpdata, int size)
	{
		byte[] barray;
		int i;
		
		if ( ! GetHeader(lpdata, size) )	return false;
		
		for(i=0; i<3; i++)
		{
			barray = m_Info[i].GetBytes();
			GetData(barray, m_Info[i].GetSize());
			m_Info[i].SetObject(barray);
		}
		
		return true;
	}
}
