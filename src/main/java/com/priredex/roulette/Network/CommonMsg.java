/*
 * Holds one packet in a 4096-byte array: a 20-byte header mirrored by PACKET_HEADER, followed by a
 * body whose length the header keeps in MsgLen. To send, SetHeader starts a plain packet, each
 * SetData appends bytes and rewrites the header, and the sender then encodes it. To receive,
 * GetHeader copies the bytes and decodes them if they are marked encoded; GetData then reads
 * fields in order from offset 20. Clear(g) must run once first, since it creates the array and the
 * header and stores the G that later calls reuse.
 */
package com.priredex.roulette.Network;

import com.priredex.roulette.GD;

import java.util.Arrays;

public class CommonMsg {
	
    public int m_Signal = 0;

    byte[] m_pData			  = null;
    /**
     * Total bytes in use, header included.
     */
    int m_DataSize;
    /**
     * Read cursor for GetData: 0 after Clear, 20 once GetHeader accepts a packet.
     */
    int m_RecvOffSet;

    PACKET_HEADER pHead		  = null;

    public GD G;

    public void Clear(GD g){
	    G = g;
	    if(m_pData == null){
			m_pData = new byte[4096];
	    }
	    if(pHead == null){
	        pHead = new PACKET_HEADER(G);
	    }
	    m_DataSize = 0;
	    m_RecvOffSet = 0;
	    Arrays.fill(m_pData, (byte)0);
	    pHead.Reset();
    }

    public void EnCodeData(){
	    pHead.set(m_pData);
	    if(pHead.Encode != 2){
	        Encode(m_pData);}
    }

    public void Encode(byte[] pData){

	    short hashkey = 0;
	    pHead.set(pData);
	    pHead.Signal = (short)m_Signal;

	    if(pHead.Encode == 2) return;

	    hashkey = G.HASH_KEY_TABLE[pHead.PacketCount & (short)0xff];
	    hashkey = (short)(hashkey & 0xff);

		// The check value starts from the low 6 bits of the key. Each plain body byte then adds
		// its value masked with 0x5F, and the plain Signal is added last.
		pHead.PacketCRC = (hashkey & 0x3F);

	    // 헤더(20 byte) 뒤의 본문을 암호화하면서 CRC를 누적
	    for(int i = 0; i < pHead.MsgLen;i++){
	        pHead.PacketCRC += (pData[i + 20] & 0x5F);
			hashkey = (short)(G.HASH_KEY_TABLE[(pHead.PacketCount+95) & 0xff] & 0xff);
			// Every body byte gets the same key, taken from index PacketCount+95, added and then
			// XORed; Decode undoes this in the reverse order.
			pData[i + 20] += hashkey;
			pData[i + 20] ^= hashkey;
	    }

	    pHead.PacketCRC += pHead.Signal;

	    hashkey = G.HASH_KEY_TABLE[pHead.PacketCount & 0xff];
	    hashkey = (short)(hashkey & 0xff);
	    pHead.Signal += hashkey;
	    pHead.Encode = 2;

	    int TempSignal = pHead.Signal;
	    int TempEncode = pHead.Encode;
	    int TempCRC    = pHead.PacketCRC;

	    // set reloads every header field from the bytes, so the computed Signal, Encode and CRC
	    // are saved and restored before the header is written back.
	    pHead.set(pData);

	    pHead.Signal = (short) TempSignal;
	    pHead.Encode = (byte) TempEncode;
	    pHead.PacketCRC = TempCRC;

	    pHead.setObjectToB();
	    pHead.BToSource(pData);
    }

    public boolean Decode(byte[] pData,int offset){

	    boolean Correct_Data = false;
	    short hashkey = 0;
	    int TempCRC = 0;

	    pHead.set(pData,offset);

	    if(pHead.Encode != 2) return Correct_Data;

	    hashkey = G.HASH_KEY_TABLE[pHead.PacketCount & 0xff];
	    hashkey = (short)(hashkey & 0xff);

	    pHead.Signal -= hashkey;

	    TempCRC = hashkey & 0x3F;

	    // 본문을 복호화하면서 CRC를 다시 계산
	    for(int i = 0; i < pHead.MsgLen;i++){
	        hashkey = (short)(G.HASH_KEY_TABLE[(pHead.PacketCount+95) & 0xff] & 0xff);
			pData[offset + 20 + i] ^= hashkey;
			pData[offset + 20 + i] -= hashkey;
			TempCRC += (pData[offset + 20 + i] & 0x5F);
	    }

	    // The sender's CRC is base plus body sum plus Signal, so removing the recomputed base and
	    // sum leaves the Signal. For example, CRC 135 with a recomputed 105 gives 30, which must
	    // equal the decoded Signal.
	    int nSignal = pHead.PacketCRC - TempCRC;

	    if(nSignal == pHead.Signal){

	        pHead.Encode = 1;
	        int Signal = pHead.Signal;
	        int nEncode = pHead.Encode;
	        pHead.set(pData,offset);
	        pHead.Signal = (short) Signal;
	        pHead.Encode = (byte)nEncode;
	        pHead.setObjectToB();
	        pHead.BToSource(pData,offset);
	        Correct_Data = true;
	    }
	    return Correct_Data;
    }

    public void SetHeader(int nSignal){

	    Clear(G);
		m_DataSize = 20;

	    pHead.set(m_pData);
		pHead.MsgID = G.UNIQUE_MSG_ID;
	    pHead.Signal = (short)nSignal;
	    pHead.Encode = 1;

	    pHead.setObjectToB();
	    pHead.BToSource(m_pData);
    }

    public boolean GetHeader(byte[] pData,int Size){
	    boolean Correct_Data = false;
	    Clear(G);

	    if(m_pData != null){
	        System.arraycopy(pData, 0, m_pData, 0, Size);
	        pHead.set(m_pData);

	        if(pHead.Encode == 2){

	            Correct_Data = Decode(m_pData,m_RecvOffSet);
	        }else{
	            Correct_Data = true;}

	        if(Correct_Data){
	        	
				m_RecvOffSet = 20;
	            m_DataSize = Size;
	        }
	    }
	    return Correct_Data;
    }

    public void SetData(int pSrc,int Size){
	    if(Size != 0){
	    	
	        pHead.set(m_pData);
	        byte[] byteArray = G.g_DataType.intToByte(pSrc);

	        System.arraycopy(byteArray, 0, m_pData, m_DataSize, Size);
	        m_DataSize += Size;
	        pHead.MsgLen +=Size;
	        pHead.setObjectToB();
	        pHead.BToSource(m_pData);
        }
    }

    public void SetData(byte[] pSrc,int Size){

	    if((Size != 0) && (pSrc != null)){
	        pHead.set(m_pData);

	        System.arraycopy(pSrc, 0, m_pData, m_DataSize, Size);
	        	m_DataSize += Size;
	        pHead.MsgLen +=Size;

	        pHead.setObjectToB();
	        pHead.BToSource(m_pData);
	    }
    }

    public void GetData(byte[] pData,int Size){

	    if(Size > 0){

	        System.arraycopy(m_pData, m_RecvOffSet, pData, 0, Size);

	        m_RecvOffSet += Size;
	    }
    }

	public byte[] GetDataPtr() {

		return m_pData;
	}
	public int GetTotalSize() {

		return m_DataSize;
	}
	public PACKET_HEADER GetHeaderPtr() {

		return pHead;
	}

}
