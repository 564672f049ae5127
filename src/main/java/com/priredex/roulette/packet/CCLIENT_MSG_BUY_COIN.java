/*
 * Client message made of a header tagged CLIENT_MSG_BUY_COIN and one BUY_COIN_INFO body. Set
 * serializes a caller's info for sending, and Get parses a received buffer into the message's own
 * m_Info, which GetInfo exposes.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.BUY_COIN_INFO;

public class CCLIENT_MSG_BUY_COIN extends CommonMsg
{
		public CCLIENT_MSG_BUY_COIN(final GD g)
		{
			G = g;
			Clear(G);
			m_Info = new BUY_COIN_INFO(G);
		}

		BUY_COIN_INFO m_Info;
		public BUY_COIN_INFO GetInfo()
		{
			return m_Info;
		}

		public boolean Set(BUY_COIN_INFO pInfo)
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_BUY_COIN.value();
			SetHeader(m_Signal);

			byte[] pData = pInfo.GetBytes();
			SetData(pData, pInfo.GetSize());
			return true;
		}

		public boolean Get(byte[] lpdata, int size)
		{
			// Returns false as soon as GetHeader rejects the buffer, before any body bytes are
			// read.
			if (!GetHeader(lpdata, size)) return false;

			byte[] pData = m_Info.GetBytes();
			GetData(pData, m_Info.GetSize());
			m_Info.SetObject(pData);

			return true;
		}
}
