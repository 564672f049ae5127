/*
 * Converts shorts, ints, longs and strings to and from byte arrays, using a byte order and
 * character set chosen in the constructor. The integer conversions mirror each other, so a value
 * written by a to-byte method reads back unchanged through the matching from-byte method of an
 * instance set the same way. SetEndianByteBuffer gives a ByteBuffer the same order so that buffer
 * reads agree with these helpers.
 */
package com.priredex.noli.utils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataType {
	String m_StringFormat = "UTF-8";
	boolean m_bBigEndianFlag = false;

	public DataType(String StringFormat, boolean bBigEndianFlag) {
		m_StringFormat = StringFormat;
		m_bBigEndianFlag = bBigEndianFlag;
	}

	/**
	 * Changes the order only when it differs from the flag; the buffer itself is modified and
	 * nothing is returned.
	 */
	public void SetEndianByteBuffer(ByteBuffer pByteBuffer) {
		if (m_bBigEndianFlag) {
			if (pByteBuffer.order() == ByteOrder.LITTLE_ENDIAN)
				pByteBuffer.order(ByteOrder.BIG_ENDIAN);
		} else {
			if (pByteBuffer.order() == ByteOrder.BIG_ENDIAN)
				pByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		}
	}

	/**
	 * Casting to byte keeps the low eight bits, so 0x1234 becomes 12 34 in big-endian order and 34
	 * 12 in little-endian.
	 */
	public byte[] shortToByte(short value) {
		byte[] byteArray = new byte[2];

		if (m_bBigEndianFlag) {
			byteArray[0] = (byte) (value >> 8);
			byteArray[1] = (byte) (value);
		} else {
			byteArray[1] = (byte) (value >> 8);
			byteArray[0] = (byte) (value);
		}
		return byteArray;
	}

	public short byteToShort(byte[] byteArray) {
		if (m_bBigEndianFlag) {
			// Masking with 0xFF stops sign extension, so a byte of 0x80 adds 128 instead of
			// filling the high bits with ones. Only the first two elements are read, and a shorter
			// array throws ArrayIndexOutOfBoundsException.
			return (short) ((short) ((byteArray[0] & 0xFF) << 8) | (short) (byteArray[1] & 0xFF));
		} else {
			return (short) ((short) ((byteArray[1] & 0xFF) << 8) | (short) (byteArray[0] & 0xFF));
		}
	}

	public byte[] intToByte(int value) {
		byte[] byteArray = new byte[4];

		if (m_bBigEndianFlag) {
			byteArray[0] = (byte) (value >> 24);
			byteArray[1] = (byte) (value >> 16);
			byteArray[2] = (byte) (value >> 8);
			byteArray[3] = (byte) (value);
		} else {
			byteArray[3] = (byte) (value >> 24);
			byteArray[2] = (byte) (value >> 16);
			byteArray[1] = (byte) (value >> 8);
			byteArray[0] = (byte) (value);
		}
		return byteArray;
	}

	public int byteToInt(byte[] byteArray) {
		if (m_bBigEndianFlag) {
			return (int) ((byteArray[0] & 0xFF) << 24 | (byteArray[1] & 0xFF) << 16 | (byteArray[2] & 0xFF) << 8
					| ((byteArray[3] & 0xFF) << 0));
		} else {
			return (int) ((byteArray[3] & 0xFF) << 24 | (byteArray[2] & 0xFF) << 16 | (byteArray[1] & 0xFF) << 8
					| ((byteArray[0] & 0xFF) << 0));
		}
	}

	public byte[] longToByte(long value) {
		byte[] byteArray = new byte[8];

		if (m_bBigEndianFlag) {
			byteArray[0] = (byte) (value >> 56);
			byteArray[1] = (byte) (value >> 48);
			byteArray[2] = (byte) (value >> 40);
			byteArray[3] = (byte) (value >> 32);
			byteArray[4] = (byte) (value >> 24);
			byteArray[5] = (byte) (value >> 16);
			byteArray[6] = (byte) (value >> 8);
			byteArray[7] = (byte) (value);
		} else {
			byteArray[7] = (byte) (value >> 56);
			byteArray[6] = (byte) (value >> 48);
			byteArray[5] = (byte) (value >> 40);
			byteArray[4] = (byte) (value >> 32);
			byteArray[3] = (byte) (value >> 24);
			byteArray[2] = (byte) (value >> 16);
			byteArray[1] = (byte) (value >> 8);
			byteArray[0] = (byte) (value);
		}
		return byteArray;
	}

	public long byteToLong(byte[] byteArray) {
		if (m_bBigEndianFlag) {
			// Each byte is widened to long before shifting because an int shift uses only the low
			// five bits of the distance, so << 56 on an int would shift by 24.
			return (long) (((long) (byteArray[0] & 0xFF) << 56L) | ((long) (byteArray[1] & 0xFF) << 48L)
					| ((long) (byteArray[2] & 0xFF) << 40L) | ((long) (byteArray[3] & 0xFF) << 32L)
					| ((long) (byteArray[4] & 0xFF) << 24L) | ((long) (byteArray[5] & 0xFF) << 16L)
					| ((long) (byteArray[6] & 0xFF) << 8L) | ((long) (byteArray[7] & 0xFF) << 0L));
		} else {
			return (long) (((long) (byteArray[7] & 0xFF) << 56L) | ((long) (byteArray[6] & 0xFF) << 48L)
					| ((long) (byteArray[5] & 0xFF) << 40L) | ((long) (byteArray[4] & 0xFF) << 32L)
					| ((long) (byteArray[3] & 0xFF) << 24L) | ((long) (byteArray[2] & 0xFF) << 16L)
					| ((long) (byteArray[1] & 0xFF) << 8L) | ((long) (byteArray[0] & 0xFF) << 0L));
		}
	}

	public String byteToString(byte[] byteArray) {
		String str = null;
		try {
			// trim drops leading and trailing characters up to U+0020, which includes NUL padding.
			// An unsupported charset name prints a stack trace and returns null.
			str = new String(byteArray, m_StringFormat).trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	public byte[] stringToByte(String strArray) {
		byte[] byteArray = null;
		try {
			// As with decoding, an unsupported charset yields null, and a null string throws
			// NullPointerException.
			byteArray = strArray.getBytes(m_StringFormat);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return byteArray;
	}
}
