/*
 * Login request made of a header tagged CLIENT_MSG_LOGIN, then fixed-size ID, password and phone
 * serial fields, then a USER_CHECK_INFO. Set writes from its arguments, while Get reads the same
 * sequence into the message's own fields.
 */
package com.priredex.roulette.packet;

import com.priredex.roulette.GD;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.UserStruct.USER_CHECK_INFO;

import java.util.Arrays;

public class CCLIENT_MSG_LOGIN extends CommonMsg
{
		public CCLIENT_MSG_LOGIN(final GD g)
		{
			G = g;
			Clear(G);
			// fixed field sizes: ID 32, password 32, phone serial 64 bytes
			m_ID = new byte[32];
			m_Pass = new byte[32];
			m_PhoneSerial = new byte[64];
			m_CheckInfo = new USER_CHECK_INFO(G);
			Arrays.fill(m_ID, (byte)0);
			Arrays.fill(m_Pass, (byte)0);
			Arrays.fill(m_PhoneSerial, (byte)0);
		}

		byte[] m_ID;
		byte[] m_Pass;
		byte[] m_PhoneSerial;
		USER_CHECK_INFO m_CheckInfo;

		public boolean Set(byte[] ID,
			byte[] Pass,
			byte[] PhoneSerial,
			USER_CHECK_INFO pCheckInfo)
		{
			m_Signal = SocketDefine.COMM_MSG.CLIENT_MSG_LOGIN.value();
			SetHeader(m_Signal);

			// Get reads these back in the same order and with the same sizes, 32, 32 and 64, so
			// changing either side shifts every field that follows, including the check info.
			SetData(ID, 32);
			SetData(Pass, 32);
			SetData(PhoneSerial, 64);
			byte[] pData = pCheckInfo.GetBytes();
			SetData(pData, pCheckInfo.GetSize());

			return true;
		}

		public boolean Get(byte[] lpdata, int size)
		{
			// Returns false before touching any field when the header is rejected.
			if (!GetHeader(lpdata, size)) return false;

			GetData(m_ID, 32);
			GetData(m_Pass, 32);
			GetData(m_PhoneSerial, 64);

			byte[] pData = m_CheckInfo.GetBytes();
			GetData(pData, m_CheckInfo.GetSize());
			m_CheckInfo.SetObject(pData);

			return true;
		}
}
