/*
 * Wraps one TCP connection, to the master server (type 0) or the game server (type 1), and a
 * receive ring buffer m_Buffer whose head marks where received bytes end and whose tail marks the
 * next unread byte. Create records the type and starts the matching handler thread. Connect then
 * opens the socket and its buffered streams. SendUserMsg stamps a running packet count into the
 * header, encodes the body unless Encode is 2, and writes the message. HandleTimer, driven by
 * Process or run, calls CheckPacket, which uses AutoMata to frame one whole packet and pass it
 * with its decoded signal to G.g_SM. It also reports a lost connection once through the shared
 * g_bLostOut flag.
 */
package com.priredex.roulette.Network;

import com.priredex.noli.utils.CMyTimer;
import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

public class MySocket // 내 소켓 수신 클레스 ( 받기 / 보내기 )
{
	public Socket m_socket = null;
	/**
	 * Reset to 0 by Create, so the first message sent afterwards carries PacketCount 1.
	 */
	int			m_SendPacketcount = 0;
	public CMyBuffer m_Buffer = null;
	/**
	 * Holds a contiguous copy of the one packet AutoMata last framed, even when that packet wraps
	 * around the end of the ring.
	 */
	byte[]		m_RecvCurBuf = null;
	/**
	 * Receives each dequeued packet; its length, MAX_SOCKET_MSG_BUFFER, is the largest packet
	 * AutoMata accepts.
	 */
	byte[]		m_TempBuffer = null;
	/**
	 * 0 selects the master endpoint and stream, 1 the game one; with any other value most branches
	 * below do nothing.
	 */
	public int		m_ServerType = 0;		
	public boolean 		m_bConnect = false;

	public Thread m_ThreadRecvMaster = null;	
	public Thread m_ThreadRecvGame = null;	

	public CFSockCallBackMaster m_HandlerMaster = null;
	public CFSockCallBackGame m_HandlerGame = null;
	public BufferedOutputStream streamOut = null;
	public BufferedInputStream streamIn = null;

	public CMyTimer m_CMyTimer = null;	
	public CommonMsg m_CommonMsg = null;
										
	GD G;
	/**
	 * The ring and m_RecvCurBuf both get MAX_SOCKET_BUFFER bytes, and AutoMata rejects any packet
	 * at or above that size, so a framed packet always fits in m_RecvCurBuf.
	 */
	public MySocket(GD _G) { G = _G;
		m_bConnect = false;						
		if( m_Buffer == null ) {m_Buffer = new CMyBuffer(G);}
		m_Buffer.CreateBuffer( G.MAX_SOCKET_BUFFER );	
		if( m_RecvCurBuf == null ) {m_RecvCurBuf = new byte[G.MAX_SOCKET_BUFFER];}	
		if( m_TempBuffer == null ) {m_TempBuffer = new byte[G.MAX_SOCKET_MSG_BUFFER];}	
		
		if( m_CMyTimer == null ) {m_CMyTimer = new CMyTimer();}
		m_CMyTimer.SetDiffTime(0.05f); 
		m_CommonMsg = null;			
	}
	/**
	 * Tears down in order: flush and close output, close input, close the socket, then stop the
	 * sender thread by setting its flag and interrupting it, pausing 100 ms after each stream
	 * close and the interrupt; the buffer is released outside the try, so it is freed even if an
	 * earlier step throws.
	 */
	public void Destroy() 
	{ 
		try{
			if(streamOut != null) {try { streamOut.flush(); } catch(IOException e) { e.printStackTrace(); }
			try { streamOut.close(); } catch(IOException e) { e.printStackTrace(); }
			try { Thread.sleep(100L); } catch(Exception e) {};
			streamOut = null; }
		if(streamIn != null) {try { streamIn.close(); } catch(IOException e) { e.printStackTrace(); }
			try { Thread.sleep(100L); } catch(Exception e) {}; streamIn = null;}
		if(m_socket != null) {Close();}
		if(m_SendMessage != null)
		{
			if(m_SendMessage.isAlive()) 
			{
				m_SendMessage.flag = true;
				m_SendMessage.interrupt();
				try { Thread.sleep(100L); } catch(Exception e) {};
			}
			m_SendMessage = null;
		}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		if( m_Buffer != null ) {m_Buffer.DestroyBuffer();}
	}
	/**
	 * Polls the global socket object chosen by m_ServerType rather than this instance; exceptions
	 * are logged and swallowed.
	 */
	public void	Process( long	nTime )
	{
		try
		{
			if(m_ServerType == 0 )
			{
				G.g_MasterSocket.HandleTimer();
			}
			else if(m_ServerType == 1)
			{
				G.g_GameSocket.HandleTimer();
			}
		}catch(Exception e)
		{
			GD.LOG( GD.L.L_E , "TCP" , "my m thread error" );
		}
	}
	public CSendMessage m_SendMessage = null;		
	/**
	 * Polls every 50 ms, so at most one packet per pass, about 20 per second; an interrupt during
	 * sleep is only printed, so it does not end the loop.
	 */
	public void run() { 
		try
		{
			while(true)
			{
				try {
					Thread.sleep(50L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(m_ServerType == 0 ) // master
				{
					G.g_MasterSocket.HandleTimer(); 
				}
				else if(m_ServerType == 1) // game
				{
					G.g_GameSocket.HandleTimer();
				}
			} // while
		}catch(Exception e)
		{
			GD.LOG( GD.L.L_E , "TCP" , "my m thread error" );
		}
	} // run 
	/**
	 * Unlike Close, this leaves m_socket and m_bConnect as they are, so HandleTimer may keep
	 * polling.
	 */
	public void closeSocket()
	{
		Socket pSocket = m_socket;
		if (pSocket != null)
		{
			if(!pSocket.isClosed())
			{
				try {
					pSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	public void	Close()
	{
		// Cleared first so HandleTimer stops reading while the socket is being closed.
		m_bConnect	= false;
        try{
			if( m_socket != null )
			{
				if( !m_socket.isClosed() ) // 아직 닫히지 않았으면 닫는다
				{
					m_socket.close();
					if(m_ServerType == 0 ) { GD.LOG( "TCP" , "m socket close" ); }
					else if(m_ServerType == 1 ) { GD.LOG( "TCP" , "g socket close" ); }
				}
				m_socket	=	null;	
			}
			m_bConnect	= false;	
		}catch(Exception e){ GD.LOG( GD.L.L_E, this.getClass().getName(), e.getMessage() );}
	}
	/**
	 * Each handler thread is created at most once per instance, so calling Create again with the
	 * same type restarts nothing and only resets the send count.
	 */
	public void	Create( int Type  )
	{
		GD.LOG( "TCP" , "type "+Type );
		try{
			m_SendPacketcount = 0;
			m_ServerType = Type;
			if(m_ServerType == 0)
			{
				if(m_ThreadRecvMaster == null)
				{
					GD.LOG( "TCP" , "m thread start" );
					if(m_HandlerMaster == null) { m_HandlerMaster = new CFSockCallBackMaster(G); }
					m_ThreadRecvMaster = new Thread( m_HandlerMaster );  // 연결 부분이다.
					m_ThreadRecvMaster.start();					        // thread를 시작하는 부분이다.
				}
			}
			else if(m_ServerType == 1 )
			{

				if(m_ThreadRecvGame == null)
				{
					GD.LOG( "TCP" , "g thread start" );
					if(m_HandlerGame == null) { m_HandlerGame = new CFSockCallBackGame(G); }
					m_ThreadRecvGame = new Thread( m_HandlerGame );  // 연결 부분이다.
					m_ThreadRecvGame.start();					        // thread를 시작하는 부분이다.
					
				}
			}
			if( m_SendMessage != null)
			{
				if(!m_SendMessage.isAlive()) { GD.LOG( "TCP" , "s thread no alive" ); }
				else { GD.LOG( "TCP" , "s thread alive" ); }
			}

		}catch(Exception e){ GD.LOG( GD.L.L_E, this.getClass().getName(), e.getMessage() );}
	}
	/**
	 * Returns true only when the socket connected within 5000 ms; the endpoint comes from
	 * G.g_GetServerInfo by type, and a type other than 0 or 1 leaves _bnd null, so the failure
	 * lands in the outer catch.
	 */
	public boolean Connect(String IP , int Port)
	{
		boolean bConnect = false;
		try{
			if( m_Buffer == null ) {m_Buffer = new CMyBuffer(G);}
			m_Buffer.CreateBuffer( G.MAX_SOCKET_BUFFER );	
	
			if( m_ServerType == 0 ) { }
			else if( m_ServerType == 1 ) { }
			InetSocketAddress _bnd = null;
			if( m_ServerType == 0 )
			{
				_bnd = new InetSocketAddress( G.g_GetServerInfo.MasterServerIP, G.g_GetServerInfo.MasterPort );
			}
			else if( m_ServerType == 1)
			{
				_bnd = new InetSocketAddress( G.g_GetServerInfo.ServerIP, G.g_GetServerInfo.ServerPort );
			}

			if( m_ServerType == 0 ) { 	GD.LOG( "TCP" , "connection.... m" ); 	}
			else if( m_ServerType == 1) {GD.LOG( "TCP" , "connection.... g" );}
								
			m_socket = new Socket( ); 
			try 
			{				
				m_socket.connect(  _bnd , 5000 );									
				if(m_socket.isConnected()) 
				{  
					bConnect = true; 
					GD.LOG( "TCP" , "connect success" ); 
				}	
			} 
			catch( UnknownHostException e ) { bConnect = false; GD.LOG( GD.L.L_E , "TCP" , "connect host error" );}
			catch( IOException e ) { bConnect = false; GD.LOG( GD.L.L_E , "TCP" , "connect error" );}
			// Socket.getOutputStream throws on an unconnected socket, so after a failed connect
			// this reaches the outer catch and the streams stay as they were.
			streamOut = new BufferedOutputStream( m_socket.getOutputStream() );
			streamIn = new BufferedInputStream( m_socket.getInputStream() );
		}catch(Exception e){ GD.LOG( GD.L.L_E, this.getClass().getName(), e.getMessage() ); bConnect = false; GD.LOG( GD.L.L_E , "TCP" , "connect error false" );}
		m_bConnect = bConnect;
		
		// Clearing the lost and try flags means a failed attempt makes HandleTimer report no lost
		// connection, and a new login or join can be tried.
		if(!m_bConnect) 
		{
			G.g_bLostOut = false;
			G.g_MasterSocketLost = false;
			G.g_GameSocketLost = false;
			G.g_bLoginTry = false;
			G.g_bMemberJoinTry = false;
			G.g_bButtonNoTouch = false;
		}
		return m_bConnect; 
	}
	/**
	 * Writes through the global socket of this type, not through this instance's streamOut; the
	 * flush sends the packet at once, and an IOException is only logged, so callers cannot tell
	 * that sending failed.
	 */
	public void sendMessage(byte[] buff, int size) 
	{
		if( m_ServerType == 0 )
		{
			try
			{
				G.g_MasterSocket.streamOut.write(buff, 0, size);
				G.g_MasterSocket.streamOut.flush();
				GD.LOG( "TCP" , "m send end" );
			} 
			catch (IOException ex)
			{
				GD.LOG( GD.L.L_E, this.getClass().getName(), ex.toString() );
				GD.LOG( GD.L.L_E , "TCP" , "m send error");
			}
		}
		else if( m_ServerType == 1 )
		{
			try
			{
				G.g_GameSocket.streamOut.write(buff, 0, size);
				G.g_GameSocket.streamOut.flush();
			} 
			catch (IOException ex)
			{
				GD.LOG( GD.L.L_E, this.getClass().getName(), ex.toString() );
				GD.LOG( GD.L.L_E , "TCP" , "g send error" );
			}
		}
	}
	/**
	 * Order matters: the count goes into the header fields, those are packed into B, and the 20
	 * bytes are copied over the start of the data before the body is encoded; e.g. the third
	 * message after Create gets PacketCount 3, and counts past 32767 become negative when cast to
	 * short.
	 */
	public void SendUserMsg( CommonMsg pMsg )
	{
		if( pMsg != null )
		{
			++m_SendPacketcount;
			PACKET_HEADER pHead = pMsg.GetHeaderPtr();
			pHead.PacketCount = (short)m_SendPacketcount;   // 보낸 패킷 카운트 값으로 변경
			pHead.setObjectToB();  // Java Bytebuffer로 B[]에 헤더 데이터 저장
			pHead.BToSource(pMsg.GetDataPtr());  // B[] 값을 pointer로 복사. Header만  
			if( pHead.Encode != 2 )
			{
				pMsg.EnCodeData();  // Body  Encode
			}
			if(pMsg.m_Signal != 106 && pMsg.m_Signal != 16 ) // 106, 16 신호는 로그 생략
			{
				if(m_ServerType == 0 ) { GD.LOG( "TCP" , " m send sig "+pMsg.m_Signal+" size "+pMsg.GetTotalSize()); }
				else if(m_ServerType == 1 ) { GD.LOG( "TCP" , " g send sig "+pMsg.m_Signal+" size "+pMsg.GetTotalSize()); }
			}			
			sendMessage(pMsg.GetDataPtr(), pMsg.GetTotalSize()); // 실제 데이터 보내고 있는 부분
		}
	}
	
	
	public enum E_PACKET_STATE
	{
		E_PACKET_NULL(0),
		E_PACKET_NOT_RECEIVE(1),
		E_PACKET_ALL_RECEIVE(2),
		E_PACKET_NOISE_RETURN(3),
		E_PACKET_HEAD_TAIL_MATCH(4),
		E_PACKET_DETECT_HACKING(5);
		
		private final int value;

		private E_PACKET_STATE(int value) 
		{
	    	this.value = value;
	    }
		public int value() { return value; }
	}
	// 수신 버퍼의 패킷 상태 체크

	public E_PACKET_STATE AutoMata()
	{
		// Only inspects the ring; it moves neither head nor tail, which CheckPacket does
		// afterwards.
		final byte[] m_RecvBuf = m_Buffer.GetDataPtr();
		final int m_RecvDataHead = m_Buffer.GetHead();
		final int m_RecvDataTail = m_Buffer.GetTail();
		if( m_RecvDataHead == m_RecvDataTail )
		{
			return E_PACKET_STATE.E_PACKET_HEAD_TAIL_MATCH;
		}
		int RecvSize = 0;  // Packet총 Size
		// Equal head and tail was already taken as empty, so here head less than tail means the
		// data wraps: with a 1000-byte ring, tail 990 and head 30 give 1000 - 990 + 30 = 40 bytes.
		if( m_RecvDataHead > m_RecvDataTail )
		{
			RecvSize = m_RecvDataHead - m_RecvDataTail;			// 몇byte가 들어왔는지 뺀값은 실제 size
		}
		else
		{														
			RecvSize = G.MAX_SOCKET_BUFFER - m_RecvDataTail + m_RecvDataHead;
		}
		if( RecvSize < 	G.PACKET_HEADERSIZE )			// 헤더 size 20보다 작으면 패킷이 아직 완성되지 않았다.
		{
			return E_PACKET_STATE.E_PACKET_NOT_RECEIVE;
		}
		PACKET_HEADER pTempHeader = new PACKET_HEADER(G);     // tail에서 byte 20개 받아서 붙이고 check 한다.
		byte[] TempBuffer = new byte[64];
		Arrays.fill( TempBuffer , (byte)0 );
		// With a 20-byte header and the tail 6 bytes before the end, 6 bytes are taken from the
		// end and 14 from index 0.
		if( G.MAX_SOCKET_BUFFER - m_RecvDataTail < G.PACKET_HEADERSIZE ) // 헤더가 버퍼 끝을 넘어가는 경우
		{
			int RestSize = G.MAX_SOCKET_BUFFER - m_RecvDataTail; //남은 사이즈
			System.arraycopy(m_RecvBuf, m_RecvDataTail, TempBuffer, 0, RestSize);
			System.arraycopy(m_RecvBuf, 0, TempBuffer, RestSize, G.PACKET_HEADERSIZE-RestSize);
			pTempHeader.set( TempBuffer ); 
		}
		else
		{
			pTempHeader.set( m_RecvBuf,  m_RecvDataTail );
		}

		// CheckPacket answers this state by skipping one byte and trying again, so the reader
		// slides forward until a valid MsgID lines up.
		if( pTempHeader.MsgID != G.UNIQUE_MSG_ID ) // packet start가 다르면 이상패킷
		{
			final short noiseHeader = pTempHeader.MsgID;
			GD.LOG("TCP","E_PACKET_NOISE_RETURN h "+noiseHeader+" 30591" );
			return E_PACKET_STATE.E_PACKET_NOISE_RETURN;
		}
		if( pTempHeader.MsgLen < 0 || pTempHeader.MsgLen >= G.MAX_SOCKET_BUFFER ) // 패킷 길이가 음수이거나 버퍼 Size보다 큼
		{
			final int TotalSize = pTempHeader.MsgLen;
			GD.LOG("TCP","E_PACKET_DETECT_HACKING "+(TotalSize - G.MAX_SOCKET_BUFFER ) );
			return E_PACKET_STATE.E_PACKET_DETECT_HACKING;						
		}
		// MsgLen counts only the body, so the header size is added; e.g. MsgLen 100 needs 120
		// received bytes.
		final int TotalSize = pTempHeader.MsgLen + G.PACKET_HEADERSIZE;
		if( RecvSize < TotalSize )
		{
			GD.LOG("TCP","E_PACKET_NOT_RECEIVE "+(TotalSize - RecvSize) );
			return E_PACKET_STATE.E_PACKET_NOT_RECEIVE;
		}
		if( TotalSize >= G.MAX_SOCKET_BUFFER ) // 헤더 포함 패킷 크기가 버퍼 Size 이상
		{
			GD.LOG("TCP","E_PACKET_DETECT_HACKING over "+(TotalSize - G.MAX_SOCKET_BUFFER ) );
			return E_PACKET_STATE.E_PACKET_DETECT_HACKING;						
		}
		if( TotalSize > m_TempBuffer.length ) // 헤더 포함 패킷 크기가 수신 처리 버퍼 Size 초과
		{
			GD.LOG("TCP","E_PACKET_DETECT_HACKING over "+(TotalSize - m_TempBuffer.length ) );
			return E_PACKET_STATE.E_PACKET_DETECT_HACKING;
		}
		if( m_RecvDataHead > m_RecvDataTail )
		{
			Arrays.fill( m_RecvCurBuf , (byte)0 );
			System.arraycopy(m_RecvBuf, m_RecvDataTail, m_RecvCurBuf, 0, TotalSize);
		}
		else
		{
			// Uses a strict comparison, so a packet ending exactly at the ring's end takes the
			// split branch with FrontSize 0, which copies the same bytes.
			if( G.MAX_SOCKET_BUFFER - m_RecvDataTail > TotalSize )
			{
				Arrays.fill( m_RecvCurBuf , (byte)0 );
				System.arraycopy(m_RecvBuf, m_RecvDataTail, m_RecvCurBuf, 0, TotalSize);
			}
			else // Buffer 끝을 넘어서 오는 경우
			{
				Arrays.fill( m_RecvCurBuf , (byte)0 );
				int BackSize = G.MAX_SOCKET_BUFFER - m_RecvDataTail;
				int FrontSize = TotalSize - BackSize;
				System.arraycopy(m_RecvBuf, m_RecvDataTail, m_RecvCurBuf, 0, BackSize);    // 뒤에 데이터
				System.arraycopy(m_RecvBuf, 0, m_RecvCurBuf, BackSize, FrontSize ); 
			}
		}
		return E_PACKET_STATE.E_PACKET_ALL_RECEIVE; // 패킷 수신 완료 (m_RecvCurBuf에는 현재 1개 packet만 들어 있다.)
	}
	/**
	 * Accepts only a header with the expected MsgID and Encode 2; the real signal is the header
	 * Signal minus a table byte chosen by the low 8 bits of PacketCount; results go back through
	 * the one-element arrays, which stay unchanged when false is returned.
	 */
	public boolean GetSignal(byte[] pData , int[] pSignal , int[] MsgLen)
	{ 
		boolean bResult = false;
		PACKET_HEADER pTempHeader = new PACKET_HEADER(G);
		pTempHeader.set( pData );
		if(pTempHeader.MsgID != G.UNIQUE_MSG_ID) 
		{ 
			GD.LOG( "TCP" , "GetSignal Difference ID" );
		}
		else if(pTempHeader.Encode != 2)
		{
			GD.LOG( "TCP" , "GetSignal Encode not 2" );
		}
		else
		{
			short hashkey = (short)(G.HASH_KEY_TABLE[(pTempHeader.PacketCount)&0xFF] & 0xFF);
			pSignal[0] = pTempHeader.Signal - hashkey;
			MsgLen[0] = pTempHeader.MsgLen;
			bResult = true;
		}
		return bResult; 
	}
	/**
	 * Returns the full size of one packet, header included, copied into pData, or 0 when none is
	 * ready; pData must hold at least MAX_SOCKET_MSG_BUFFER bytes because that many are zeroed
	 * first.
	 */
	public int CheckPacket(byte[] pData , int[] pSignal)
	{
		int MsgSize = 0; 	int[] TempMsgLen = { 0 };		
		Arrays.fill( pData , 0 , G.MAX_SOCKET_MSG_BUFFER , (byte)0 );
		while( true )
		{
			E_PACKET_STATE returnPacketState = AutoMata(); //처리될만큼만 m_RecvCurBuffer에 1개 패킷(Head/Body) 저장
			switch( returnPacketState ) 
			{
				case E_PACKET_NOT_RECEIVE:
				{ 
					MsgSize = 0; // go out size = 0 no packet
				}  return MsgSize;
				case E_PACKET_NOISE_RETURN:
				{
					m_Buffer.AddTail( 1 , G.MAX_SOCKET_BUFFER ); // noise 패킷 들어왔을 때는 tail을 증가 하기만 한다.
					GD.LOG("TCP","Check E_PACKET_NOISE_RETURN");
				}
				break; // NOISE 발생시 Break로 패킷 나갈때 까지 Loop
				case E_PACKET_ALL_RECEIVE:
				{
					PACKET_HEADER pTempHeader = new PACKET_HEADER(G);
					pTempHeader.set( m_RecvCurBuf );
					// Recomputed from the contiguous copy; this equals the TotalSize AutoMata
					// checked.
					MsgSize =  pTempHeader.MsgLen + G.PACKET_HEADERSIZE;
					m_Buffer.Deque( pData , MsgSize ); // 패킷을 pData에 복사, 및 m_Buffer 이동 
					GetSignal( pData , pSignal , TempMsgLen );
				}
				return MsgSize; 		
				case E_PACKET_HEAD_TAIL_MATCH:
				{
					MsgSize = 0; // go out
				}
				return MsgSize;
				case E_PACKET_DETECT_HACKING:
				{
					// Like noise, a bad length costs one byte, and the loop goes on searching for
					// the next valid header.
					m_Buffer.AddTail( 1 , G.MAX_SOCKET_BUFFER ); // skip one byte and look for the next start marker
					GD.LOG("TCP","Check E_PACKET_DETECT_HACKING");
				}
				break;
				default:
				{
					GD.LOG("TCP","Check default");
					MsgSize = 0; // go out
				}
				return MsgSize;
			} 
		} 
	}
	/**
	 * Handles at most one packet per call, and only while connected with an open stream and
	 * socket; the lost-connection checks below run even when not connected.
	 */
	public void HandleTimer()
	{
		try{
			if(m_bConnect && streamOut != null && m_socket != null)
			{
				int MsgSize = 0;
				int[] Signal = new int[1];
				MsgSize = CheckPacket( m_TempBuffer , Signal);  			
				if( MsgSize > 0 ) 
				{ 
					if( (Signal[0] != 106) && (Signal[0] != 16) ) // 106, 16 신호는 로그 생략
					{
						if(m_ServerType == 0 ) { GD.LOG( "TCP" , " m recv SIG "+Signal[0]+"  size "+MsgSize); }
						else if(m_ServerType == 1 ) { GD.LOG( "TCP" , " g recv SIG "+Signal[0]+"  size "+MsgSize); }
					}						
					G.g_SM.ProcessMyPacket( Signal[0] , MsgSize  , m_TempBuffer ); 
				}							
			}
				
			// A master loss is reported at once; g_bLostOut then stops any further report until
			// Connect fails and clears it.
			if(G.g_bLostOut == false  && G.g_MasterSocketLost == true)
			{
				G.g_SM.ConnectionLostOut(1);	// 1: master lost socket
				G.g_bLostOut = true;
				GD.LOG("handle","ok 1");
			}
			// A game-server loss is reported only during E_PLAY_PLAYING; otherwise it is checked
			// again on every later pass.
			if(G.g_bLostOut == false && G.g_GameSocketLost == true)
			{
				final CPlayDefine.E_PLAY_STATE state = G.g_pGame.m_CPlay.GetPlayState();
				if(state == CPlayDefine.E_PLAY_STATE.E_PLAY_PLAYING)
				{
					G.g_SM.ConnectionLostOut(2);	//2: gameserver lost socket
					G.g_bLostOut = true;
					GD.LOG("handle","ok 2");
				}
			}
		}catch(Exception e ) { GD.LOG( GD.L.L_E , "TCP" , "handle error" ); }							

	}
}
