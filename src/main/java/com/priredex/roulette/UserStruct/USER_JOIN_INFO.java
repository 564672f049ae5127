/*
 * Packs five fixed-size byte fields into one array and reads them back. The sizes are 32, 32, 32,
 * 64 and 64, for 224 bytes in total. Reset zeroes the existing arrays in place, so the buffers are
 * reused. Bulk byte puts and gets are not affected by the buffer's byte order.
 */
package com.priredex.roulette.UserStruct;

import com.priredex.roulette.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class USER_JOIN_INFO {
	GD G;
	public byte[] ID = null;
	public byte[] Pass = null;
	public byte[] Nick = null;
	public byte[] MailAddr = null;
	public byte[] PhoneSerial = null;

	public USER_JOIN_INFO(GD G){
		this.G = G;
		Reset();
	}

	public void Reset(){
		if(ID == null) ID = new byte[32];
		Arrays.fill(ID, (byte)0);
		if(Pass == null) Pass = new byte[32];
		Arrays.fill(Pass, (byte)0);
		if(Nick == null) Nick = new byte[32];
		Arrays.fill(Nick, (byte)0);
		if(MailAddr == null) MailAddr = new byte[64];
		Arrays.fill(MailAddr, (byte)0);
		if(PhoneSerial == null) PhoneSerial = new byte[64];
		Arrays.fill(PhoneSerial, (byte)0);
	}

	public int GetSize(){
		return G.g_CMyMath.Get4Multiple(
				32 +	// ID
				32 +	// Pass
				32 +	// Nick
				64 +	// MailAddr
				64		// PhoneSerial
				);
	}

	public byte[] GetBytes(){
		byte[] bt = new byte[GetSize()];
		Arrays.fill(bt, (byte)0);
		ByteBuffer bb = ByteBuffer.wrap(bt);
		G.g_DataType.SetEndianByteBuffer(bb);
		((Buffer) bb).clear();
		// The puts go through the wrapped buffer straight into bt, so bt holds the data without a
		// flip.
		bb.put(ID, 0, 32);
		bb.put(Pass, 0, 32);
		bb.put(Nick, 0, 32);
		bb.put(MailAddr,0,64);
		bb.put(PhoneSerial, 0, 64);
		return bt;
	}

	public void SetObject(byte[] bt){
		ByteBuffer bb = ByteBuffer.wrap(bt);
		G.g_DataType.SetEndianByteBuffer(bb);

		// SetObject needs at least 224 bytes in bt, or the buffer throws BufferUnderflowException.
		bb.get(this.ID, 0, 32);
		bb.get(this.Pass, 0, 32);
		bb.get(this.Nick, 0, 32);
		bb.get(this.MailAddr,0,64);
		bb.get(this.PhoneSerial, 0, 64);
	}
}
