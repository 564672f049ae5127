/*
 * Serializes a client record through a ByteBuffer, using the byte order that G.g_DataType sets.
 * SetByteBuffer and GetByteBuffer walk the same field order: the inherited Position first, then
 * UNum and Seq, the fixed byte fields, seven LobbyStatus ints, and three trailing ints. GetBytes
 * and SetObject wrap an array and delegate to these two methods.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class USER_CLIENT_INFO extends USER_MOD_INFO{
	GD G;

	public int UNum; // 개별번호
	public int Seq; // 일련번호
	public byte[] WebCert; // 웹 인증 키
	public byte[] ID; // 로그인아이디
	public byte[] Nick; // 닉네임
	public byte[] AnsiNick; // ANSI 닉네임
	public byte[] MailAddr; // 이메일주소
	public int[] LobbyStatus; // 로비 상태
	public int PlusReadyMoney;
	public int Money; // 현재사용자가 가지고 있는 금액
	public int GameCode; // 유저가 입장하는 게임코드

	public USER_CLIENT_INFO(GD G) {
		this.G = G;
		Reset();
	}

	/**
	 * Unlike the other structs here, Reset allocates new arrays on every call, so references taken
	 * earlier keep their old contents.
	 */
	public void Reset(){
		Position = 0;
		UNum = 0;
		Seq = 0;
		WebCert = new byte[64];
		ID = new byte[32];
		Nick = new byte[32];
		AnsiNick = new byte[32];
		MailAddr = new byte[64];
		LobbyStatus = new int[7];
		Money = 0;
		PlusReadyMoney = 0;
		GameCode = 0;
	}

	/**
	 * 12 + 64 + 32 + 32 + 32 + 64 + 28 + 12 = 276 bytes, which is already a multiple of 4.
	 */
	public int GetRealSize(){
		return 	(
				1 * 4 * 3 +		// Position, UNum, Seq
				1 * 64 +		// WebCert
				1 * 32 +		// ID
				1 * 32 +		// Nick
				1 * 32 +		// AnsiNick
				1 * 64 +		// MailAddr
				1 * 7 * 4 +		// LobbyStatus
				1 * 4 * 3		// 정수 3개
		);
	}

	public int GetSize(){
		return G.g_CMyMath.Get4Multiple(GetRealSize());
	}

	public void SetByteBuffer(ByteBuffer bb){
		// The write order here must match GetByteBuffer exactly, since the two sides share no
		// offsets or tags.
		bb.putInt(Position);
		bb.putInt(UNum);
		bb.putInt(Seq);
		bb.put(WebCert,0,64);
		bb.put(ID,0,32);
		bb.put(Nick, 0, 32);
		bb.put(AnsiNick, 0, 32);
		bb.put(MailAddr,0,64);
		for(int i = 0 ; i < 7; i++){
			bb.putInt(LobbyStatus[i]);
		}

		bb.putInt(Money);
		bb.putInt(PlusReadyMoney);
		bb.putInt(GameCode);
	}

	public byte[] GetBytes(){
		byte[] bt = new byte[GetSize()];
		Arrays.fill(bt, (byte)0);
		ByteBuffer bb = ByteBuffer.wrap(bt);
		G.g_DataType.SetEndianByteBuffer(bb);
		SetByteBuffer(bb);
		((Buffer) bb).flip();
		bb.get(bt, 0, bt.length);
		return bt;
	}

	public void GetByteBuffer(ByteBuffer bb){
		Position = bb.getInt();
		UNum = bb.getInt();
		Seq = bb.getInt();
		bb.get(this.WebCert,0,64);
		bb.get(this.ID,0,32);
		bb.get(this.Nick, 0, 32);
		bb.get(this.AnsiNick, 0, 32);
		bb.get(this.MailAddr,0,64);
		for(int i = 0 ; i < 7; i++){
			this.LobbyStatus[i] = bb.getInt();
		}

		Money = bb.getInt();
		PlusReadyMoney = bb.getInt();
		GameCode = bb.getInt();
	}

	public void SetObject(byte[] bt){
		ByteBuffer bb = ByteBuffer.wrap(bt);
		// Byte order is set before reading so that the ints decode the same way GetBytes encoded
		// them.
		G.g_DataType.SetEndianByteBuffer(bb);
		GetByteBuffer(bb);
	}
}
