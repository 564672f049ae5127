/*
 * Header-only request tagged CLIENT_MSG_GETLOBBY_INFO: Set writes no body, and Get succeeds
 * exactly when GetHeader accepts the buffer.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;

public class CCLIENT_MSG_GETLOBBY_INFO extends CommonMsg
{
		public CCLIENT_MSG_GETLOBBY_INFO(final GD g) {
			G = g;
			Clear(G);
		}

		public boolean Set()
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_GETLOBBY_INFO.value();
			SetHeader(m_Signal);
			return true;
		}

		boolean Get(byte[] lpdata, int size)
		{
			if (!GetHeader(lpdata, size)) return false;
			return true;
		}
}
