/*
 * Reads the game connection on its own thread. Every 50 ms it checks the shared GD socket, blocks
 * on a read of up to 4096 bytes, and pushes the chunk into the socket's m_Buffer. A zero-length
 * read, or an IOException on the live stream, closes the socket and sets g_GameSocketLost. End of
 * stream closes it and may report the loss to the player. Setting flag stops the loop once the
 * current blocking read returns.
 */
package com.priredex.roulette.Network;

import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;

import java.io.BufferedInputStream;
import java.io.IOException;

public class CFSockCallBackGame implements Runnable {         //쓰레드 구현체
	/**
	 * Set by another thread to stop run(); volatile so the write is seen by this loop without
	 * locking.
	 */
	public volatile boolean flag=false;
	byte[] m_MsgBuf 		= null;
	/**
	 * Stream used by the last read, compared in the IOException handler against the stream the
	 * socket currently holds.
	 */
	BufferedInputStream m_ReadStream = null;
	GD G;
	private int len;

	public CFSockCallBackGame(GD g){
		G = g;
		this.flag = false;
		this.len = 0;
		m_MsgBuf = new byte[4096];
	}

	public void run(){
		while(!this.flag){
	      try{
	          try {Thread.sleep(50);} catch (InterruptedException e) {}

	          if((G.g_GameSocket == null) || (!G.g_GameSocket.m_bConnect)){
	             continue;
	          }

	    	  if((G.g_GameSocket.streamIn != null) && (G.g_GameSocket.m_socket != null)){
				  this.len = 0;
				  m_ReadStream = G.g_GameSocket.streamIn;
				  this.len = G.g_GameSocket.streamIn.read(m_MsgBuf);

				  if(this.len == 0){
					  GD.LOG("TCP","g in 0");
					  if(G.g_GameSocket != null){

						  if(G.g_GameSocket.streamIn != null){
							  G.g_GameSocket.streamIn.close();
							  G.g_GameSocket.streamIn = null;
						  }
						  G.g_GameSocket.Close();
						  G.g_GameSocketLost = true;
					  }
		  			  continue;}

				  // End of stream does not set g_GameSocketLost. Only during play outside the
				  // login state is ConnectionLostOut(1) called, and during play the pending login,
				  // join and button-lock flags are cleared.
				  if(this.len < 0){
					  GD.LOG("TCP","g in -1");
					  if(G.g_GameSocket != null){

						  if(G.g_GameSocket.streamIn != null){
							  G.g_GameSocket.streamIn.close();
							  G.g_GameSocket.streamIn = null;
						  }
						  G.g_GameSocket.Close();

						  if(G.g_pGame.m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_PLAY){
							  if(G.g_pGame.m_CPlay.GetPlayState() != CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN){
								  G.g_SM.ConnectionLostOut(1);}
							  if(G.g_bLoginTry) G.g_bLoginTry = false;
							  if(G.g_bMemberJoinTry) G.g_bMemberJoinTry = false;
							  if(G.g_bButtonNoTouch) G.g_bButtonNoTouch = false;
						      }
					      }
					  continue;}

				  // Retries every 10 ms while Enque refuses the chunk, so m_MsgBuf is not
				  // overwritten by the next read before it is queued; setting flag abandons the
				  // chunk.
				  while(!this.flag && !G.g_GameSocket.m_Buffer.Enque(m_MsgBuf, this.len)){
					  try {Thread.sleep(10);} catch (InterruptedException e) {}
				  }
			  }else{
				  GD.LOG("TCP","g streamIn null");
			  }
	    	  }
	    	  catch(IOException e){
		  		  GD.LOG(GD.L.L_E,"TCP","g thread io catch");
		  		  try{
		  			  // A reset of the stream being read; a Close() of ours clears m_bConnect first, and
		  			  // a reconnect brings a new stream, so neither is a loss.
		  			  if(G.g_GameSocket != null && G.g_GameSocket.m_bConnect && G.g_GameSocket.streamIn == m_ReadStream){
		  				  m_ReadStream.close();
		  				  G.g_GameSocket.streamIn = null;
		  				  G.g_GameSocket.Close();
		  				  G.g_GameSocketLost = true;
		  			  }
		  		  }catch(Exception e2){
		  			  GD.LOG(GD.L.L_E,"TCP","g thread close catch");
		  		  }
	    		  continue;}
	    	  catch(Exception e){
		  		  GD.LOG(GD.L.L_E,"TCP","g thread catch");
	    		  continue;}
    	  }
      }
}
