/*
 * Sends queued messages on its own thread for one of the two GD connections, chosen by m_Type (0
 * master, 1 game; any other value just idles). Every 50 ms run() checks that the socket is
 * connected and has an output stream. SendUserMsg then takes the socket's single pending
 * m_CommonMsg, stamps the next packet count into its header, encodes it unless already encoded,
 * writes and flushes it, and empties the slot. Callers hand over a message by setting m_CommonMsg,
 * and at most one message goes out per tick.
 */
package com.priredex.roulette.Network;

import com.priredex.roulette.GD;

import java.io.IOException;

public class CSendMessage extends Thread {
    /**
     * Set by another thread to end run() after the current tick.
     */
    public boolean flag=false;
    public int m_Type=0; // 0 server , 1 game
    GD G;

    public CSendMessage(GD g,int Type) {
    	G = g;
        this.flag =false;
        this.m_Type = Type;
    }

    public void run() {
        while(!this.flag){
            try {
            	Thread.sleep(50);

                if(m_Type == 0){
                    if((!G.g_MasterSocket.m_bConnect)){
                        continue;}
                    if(G.g_MasterSocket.streamOut == null){
                        continue;}
                    if(G.g_MasterSocket.m_socket == null){
                        continue;}
                }else if(m_Type == 1){
                    if((!G.g_GameSocket.m_bConnect)){
                        continue;}
                    if(G.g_GameSocket.streamOut == null){
                        continue;}
                    if(G.g_GameSocket.m_socket == null){
                        continue;}
                }else{
                    continue;
                }

                SendUserMsg(m_Type);
            } catch (Exception ex) {
      		    GD.LOG(GD.L.L_E,"TCP","s thread error");
            }
        }
	    GD.LOG("TCP","s thread out");

    }

    /**
     * Writes size bytes to the chosen socket's stream and flushes. An IOException is only logged,
     * so the caller still clears the pending message afterwards.
     */
    public void sendMessage(byte[] buff,int size, int Type) {
        try {
  		  if(Type == 0){
  			G.g_MasterSocket.streamOut.write(buff,0,size);
  			G.g_MasterSocket.streamOut.flush();
	        }else if(Type == 1){
	      	G.g_GameSocket.streamOut.write(buff,0,size);
	      	G.g_GameSocket.streamOut.flush();
	        }
  		  GD.LOG("TCP","send end");
        } catch ( IOException ex ) {
        GD.LOG(GD.L.L_E,this.getClass().getName(), ex.toString());
  		  GD.LOG(GD.L.L_E,"TCP","send error");

        }
    }

    public void SendUserMsg(int Type) {
        if(Type == 0){
            if(G.g_MasterSocket.m_CommonMsg != null){

                CommonMsg pMsg = G.g_MasterSocket.m_CommonMsg;
                if(pMsg != null){

                    // The counter is stored in the header as a short, so the header value wraps
                    // once the counter passes 32767.
                    G.g_MasterSocket.m_SendPacketcount++;

                    PACKET_HEADER pHead;
                    pHead = pMsg.GetHeaderPtr();
                    pHead.PacketCount = (short)G.g_MasterSocket.m_SendPacketcount;
                    // The header object is written back into the data bytes, so the new count is
                    // in place before encoding reads them.
                    pHead.setObjectToB();
                    pHead.BToSource(pMsg.GetDataPtr());
                    if(pHead.Encode != 2){
                    	
                        pMsg.EnCodeData();}

                    // The log label follows the socket's m_ServerType, not the Type argument.
                    if(G.g_MasterSocket.m_ServerType == 0){
	            		    GD.LOG("TCP"," m send sig " + pMsg.m_Signal + " size " + pMsg.GetTotalSize());
                    }else if(G.g_MasterSocket.m_ServerType == 1){
	            		    GD.LOG("TCP"," g send sig " + pMsg.m_Signal + " size " + pMsg.GetTotalSize());}

                    sendMessage(pMsg.GetDataPtr(),pMsg.GetTotalSize(), Type);

                    // Emptied after the send attempt whether or not the write succeeded.
                    G.g_MasterSocket.m_CommonMsg = null;
                }
            }

        }else if(Type == 1){

                   if(G.g_GameSocket.m_CommonMsg != null){

                	   CommonMsg pMsg = G.g_GameSocket.m_CommonMsg;
                       if(pMsg != null){

                           G.g_GameSocket.m_SendPacketcount++;

                           PACKET_HEADER pHead;
                           pHead = pMsg.GetHeaderPtr();
                           pHead.PacketCount = (short)G.g_GameSocket.m_SendPacketcount;
                           pHead.setObjectToB();
                           pHead.BToSource(pMsg.GetDataPtr());
                           if(pHead.Encode != 2){
                               pMsg.EnCodeData();}

                           if(G.g_GameSocket.m_ServerType == 0){
        		    		   GD.LOG("TCP"," m send sig " + pMsg.m_Signal + " size " + pMsg.GetTotalSize());
                           }else if(G.g_GameSocket.m_ServerType == 1){
        		    		   GD.LOG("TCP"," g send sig " + pMsg.m_Signal + " size " + pMsg.GetTotalSize());}

                           sendMessage(pMsg.GetDataPtr(),pMsg.GetTotalSize(), Type);

                           G.g_GameSocket.m_CommonMsg = null;
                       }
                   }

		}
    }
}
