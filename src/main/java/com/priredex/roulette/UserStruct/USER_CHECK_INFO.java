/*
 * Holds a fixed 32-byte ID and two ints, and converts them to and from a flat byte array. GetBytes
 * writes ID, SocketID and JackPotMoney at offsets 0, 32 and 36, and SetObject reads them back from
 * the same offsets. Reset zeroes the ID buffer in place and allocates it only on first use.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class USER_CHECK_INFO {
	GD G;

	byte[] ID = null; // id
	int SocketID; // 소켓 아이디
	int JackPotMoney; // 잭팟 머니

	public USER_CHECK_INFO(GD G){
		this.G = G;
		Reset();
	}

	public void Reset(){
		if(ID == null) ID = new byte[32];
		Arrays.fill(ID, (byte)0);
		SocketID = 0;
		JackPotMoney = 0;
	}

	public int GetSize(){
		return G.g_CMyMath.Get4Multiple(	// 4의 배수 크기로 맞춤
				1 * 32 + // ID
				1 * 4 + // int
				1 * 4	// int
		);
	}
	public byte[] GetBytes(){
		byte[] bt = new byte[GetSize()];
		Arrays.fill(bt, (byte)0);

		int nPos = 0;

		System.arraycopy(ID, 0, bt, nPos, 32);
		nPos += 32;

		// int형 변환
		System.arraycopy(G.g_DataType.intToByte(SocketID), 0, bt, nPos, 4);
		nPos += 4;
		System.arraycopy(G.g_DataType.intToByte(JackPotMoney), 0, bt, nPos, 4);
		return bt;
	}

	public void SetObject(byte[] bt){
		int nPos = 0;

		// int형 byte배열
		byte[] byteInt = new byte[4];

		// The source array must hold at least 40 bytes (32 + 4 + 4), or System.arraycopy throws.
		System.arraycopy(bt, nPos, this.ID, 0, 32);
		nPos += 32;

		System.arraycopy(bt, nPos, byteInt, 0, 4);
		this.SocketID = G.g_DataType.byteToInt(byteInt);
		nPos += 4;
		System.arraycopy(bt, nPos, byteInt, 0, 4);
		this.JackPotMoney = G.g_DataType.byteToInt(byteInt);
	}
}
