/*
 * Client message tagged CLIENT_MSG_JOIN_LOBBY that carries one LOBBY_JOIN_INFO. Set writes a
 * caller's info after the header, and the package-private Get parses it back into m_Info.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.LOBBY_JOIN_INFO;

public class CCLIENT_MSG_JOIN_LOBBY extends CommonMsg
{
		public CCLIENT_MSG_JOIN_LOBBY(final GD g)
		{
			G = g;
			Clear(G);
			m_Info = new LOBBY_JOIN_INFO(G);
		}

		LOBBY_JOIN_INFO m_Info;
		public LOBBY_JOIN_INFO GetInfo()
		{
			return m_Info;
		}

		public boolean Set(LOBBY_JOIN_INFO pInfo)
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_JOIN_LOBBY.value();
			SetHeader(m_Signal);

			byte[] pData = pInfo.GetBytes();
			SetData(pData, pInfo.GetSize());
			return true;
		}

		boolean Get(byte[] lpdata, int size)
		{
			if (!GetHeader(lpdata, size)) return false;

			// Body length comes from m_Info.GetSize(); the bytes are copied into the GetBytes
			// array and then applied with SetObject.
			byte[] pData = m_Info.GetBytes();
			GetData(pData, m_Info.GetSize());
			m_Info.SetObject(pData);

			return true;
		}
}
