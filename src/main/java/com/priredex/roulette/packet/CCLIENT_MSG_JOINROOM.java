/*
 * Client message tagged CLIENT_MSG_JOINROOM that carries one ROOM_JOIN_INFO. Set serializes a
 * caller's info, and the package-private Get decodes a received buffer into m_Info.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_JOIN_INFO;

public class CCLIENT_MSG_JOINROOM extends CommonMsg
{
		public CCLIENT_MSG_JOINROOM(final GD g)
		{
			G = g;
			Clear(G);
			m_Info = new ROOM_JOIN_INFO(G);
		}

		ROOM_JOIN_INFO m_Info;
		public ROOM_JOIN_INFO GetInfo()
		{
			return m_Info;
		}

		public boolean Set(ROOM_JOIN_INFO pInfo)
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_JOINROOM.value();
			SetHeader(m_Signal);

			byte[] pData = pInfo.GetBytes();
			SetData(pData, pInfo.GetSize());
			return true;
		}

		boolean Get(byte[] lpdata, int size)
		{
			// A rejected header stops decoding with false, leaving m_Info unchanged.
			if (!GetHeader(lpdata, size)) return false;

			byte[] pData = m_Info.GetBytes();
			GetData(pData, m_Info.GetSize());
			m_Info.SetObject(pData);

			return true;
		}
}
