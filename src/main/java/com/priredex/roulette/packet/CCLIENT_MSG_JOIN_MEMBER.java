/*
 * Client message tagged CLIENT_MSG_JOIN_MEMBER that carries one USER_JOIN_INFO. Set writes a
 * caller's info after the header, and Get decodes a received buffer into m_Info, which GetInfo
 * returns.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.USER_JOIN_INFO;

public class CCLIENT_MSG_JOIN_MEMBER extends CommonMsg
{
		public CCLIENT_MSG_JOIN_MEMBER(final GD g)
		{
			G = g;
			Clear(G);
			m_Info = new USER_JOIN_INFO(G);
		}

		USER_JOIN_INFO m_Info;
		public USER_JOIN_INFO GetInfo()
		{
			return m_Info;
		}

		public boolean Set(USER_JOIN_INFO pInfo)
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_JOIN_MEMBER.value();
			SetHeader(m_Signal);

			byte[] pData = pInfo.GetBytes();
			SetData(pData, pInfo.GetSize());
			return true;
		}

		public boolean Get(byte[] lpdata, int size)
		{
			// Gives false without reading the body if the header does not parse.
			if (!GetHeader(lpdata, size)) return false;

			byte[] pData = m_Info.GetBytes();
			GetData(pData, m_Info.GetSize());
			m_Info.SetObject(pData);

			return true;
		}
}
