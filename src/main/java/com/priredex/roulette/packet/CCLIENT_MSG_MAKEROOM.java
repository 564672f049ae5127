/*
 * Client message tagged CLIENT_MSG_MAKEROOM that carries one ROOM_MAKE_INFO. Set serializes a
 * caller's info after the header, and Get decodes a received buffer into m_Info.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.ROOM_MAKE_INFO;

public class CCLIENT_MSG_MAKEROOM extends CommonMsg
{
		public CCLIENT_MSG_MAKEROOM(final GD g)
		{
			G = g;
			Clear(G);
			m_Info = new ROOM_MAKE_INFO(G);
		}

		ROOM_MAKE_INFO m_Info;
		public ROOM_MAKE_INFO GetInfo()
		{
			return m_Info;
		}

		public boolean Set(ROOM_MAKE_INFO pInfo)
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_MAKEROOM.value();
			SetHeader(m_Signal);

			byte[] pData = pInfo.GetBytes();
			SetData(pData, pInfo.GetSize());
			return true;
		}

		public boolean Get(byte[] lpdata, int size)
		{
			if (!GetHeader(lpdata, size)) return false;

			// Reads m_Info.GetSize() bytes into the GetBytes array, then SetObject turns them back
			// into m_Info's fields.
			byte[] pData = m_Info.GetBytes();
			GetData(pData, m_Info.GetSize());
			m_Info.SetObject(pData);

			return true;
		}
}
