/*
 * Same layout as the first buy-coin message but tagged CLIENT_MSG_BUY_COIN2 and carrying a
 * BUY_COIN_INFO2. Set writes a caller's info, and Get fills the message's own m_Info.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.BUY_COIN_INFO2;

public class CCLIENT_MSG_BUY_COIN2 extends CommonMsg
{
		public CCLIENT_MSG_BUY_COIN2(final GD g)
		{
			G = g;
			Clear(G);
			m_Info = new BUY_COIN_INFO2(G);
		}

		BUY_COIN_INFO2 m_Info;
		public BUY_COIN_INFO2 GetInfo()
		{
			return m_Info;
		}

		public boolean Set(BUY_COIN_INFO2 pInfo)
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_BUY_COIN2.value();
			SetHeader(m_Signal);

			byte[] pData = pInfo.GetBytes();
			SetData(pData, pInfo.GetSize());
			return true;
		}

		public boolean Get(byte[] lpdata, int size)
		{
			if (!GetHeader(lpdata, size)) return false;

			// Reads exactly m_Info.GetSize() bytes into the array GetBytes returned, then
			// SetObject loads those bytes into m_Info.
			byte[] pData = m_Info.GetBytes();
			GetData(pData, m_Info.GetSize());
			m_Info.SetObject(pData);

			return true;
		}
}
