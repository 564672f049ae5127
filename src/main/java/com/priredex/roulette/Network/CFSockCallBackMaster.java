/*
 * Reads the master connection on its own thread in the same way as the game reader. Every 50 ms it
 * checks the shared GD socket, blocks reading up to 4096 bytes, and queues them in the socket's
 * m_Buffer. A zero-length read, or an IOException on the live stream, closes the socket and sets
 * g_MasterSocketLost. End of stream closes it and, during play outside login, calls
 * ConnectionLostOut(1).
 */
package com.priredex.roulette.Network;

import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;

import java.io.BufferedInputStream;
import java.io.IOException;

public class CFSockCallBackMaster implements Runnable{         //쓰레드 구현체

	/**
	 * Written by another thread to stop run(); volatile so the loop sees it, though only after a
	 * blocking read returns.
	 */
	public volatile boolean flag=false;
	byte[] m_MsgBuf 		= null;
	/**
	 * Holds the stream passed to the last read, so a failure can be matched to the stream the
	 * socket still owns.
	 */
	BufferedInputStream m_ReadStream = null;
	GD G;
	private int len;

	public CFSockCallBackMaster(GD g){
		G = g;
		this.flag = false;
		this.len = 0;
		m_MsgBuf = new byte[4096];
	}

	public void run(){
		while(!this.flag){
	      try{
	          try {Thread.sleep(50);} catch (InterruptedException e) {}

	          if((G.g_MasterSocket == null) || (!G.g_MasterSocket.m_bConnect)){
	             continue;
	          }

	    	  if((G.g_MasterSocket.streamIn != null) && (G.g_MasterSocket.m_socket != null)){
	    		  GD.LOG("TCP","m in");
				  this.len = 0;
				  m_ReadStream = G.g_MasterSocket.streamIn;
				  this.len = G.g_MasterSocket.streamIn.read(m_MsgBuf);

				  if(this.len == 0){
					  GD.LOG("TCP","m in 0");
					  if(G.g_MasterSocket != null){

						  if(G.g_MasterSocket.streamIn != null){
							  G.g_MasterSocket.streamIn.close();
							  G.g_MasterSocket.streamIn = null;
						  }
						  G.g_MasterSocket.Close();
						  G.g_MasterSocketLost = true;
					  }
					  continue;}

				  // End of stream leaves g_MasterSocketLost unset. Outside play mode it only
				  // closes the socket; in play it also clears the pending login, join and
				  // button-lock flags.
				  if(this.len < 0){
					  GD.LOG("TCP","m in -1");
					  if(G.g_MasterSocket != null){

						  if(G.g_MasterSocket.streamIn != null){
							  G.g_MasterSocket.streamIn.close();
							  G.g_MasterSocket.streamIn = null;
						  }
						  G.g_MasterSocket.Close();

						  if(G.g_pGame.m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_PLAY){
							  if(G.g_pGame.m_CPlay.GetPlayState() != CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN){
								  G.g_SM.ConnectionLostOut(1);
							  }

							  if(G.g_bLoginTry) G.g_bLoginTry = false;
							  if(G.g_bMemberJoinTry) G.g_bMemberJoinTry = false;
							  if(G.g_bButtonNoTouch) G.g_bButtonNoTouch = false;
						      }
					      }
					  continue;}

				  // Waits in 10 ms steps until Enque takes the whole chunk, so the next read
				  // cannot overwrite m_MsgBuf first.
				  while(!this.flag && !G.g_MasterSocket.m_Buffer.Enque(m_MsgBuf, this.len)){
					  try {Thread.sleep(10);} catch (InterruptedException e) {}
				  }
			  }else{
				  GD.LOG("TCP","m streamIn null");
			  }
	    	  }
	    	  catch(IOException e){
		  		  GD.LOG(GD.L.L_E,"TCP","m thread io catch");
		  		  try{
		  			  // A reset of the stream being read; a Close() of ours clears m_bConnect first, and
		  			  // a reconnect brings a new stream, so neither is a loss.
		  			  if(G.g_MasterSocket != null && G.g_MasterSocket.m_bConnect && G.g_MasterSocket.streamIn == m_ReadStream){
		  				  m_ReadStream.close();
		  				  G.g_MasterSocket.streamIn = null;
		  				  G.g_MasterSocket.Close();
		  				  G.g_MasterSocketLost = true;
		  			  }
		  		  }catch(Exception e2){
		  			  GD.LOG(GD.L.L_E,"TCP","m thread close catch");
		  		  }
	    		  continue;}
	    	  catch(Exception e){
		  		  GD.LOG(GD.L.L_E,"TCP","m thread catch");
	    		  continue;}
    	  }
      }
	}
