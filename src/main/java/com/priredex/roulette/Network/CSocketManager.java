/*
 * Connects the client to its two TCP connections and to the server-info web service.
 * GetLoadServerInfo and GetLoadGameLink fetch XML over HTTP through pullData, which leaves the
 * body in G.g_DownXml. parse or parseGameListUrl then copies its values into fields on G, and the
 * addresses stored there feed ConnectMasterServer and ConnectGameServer. Process pumps both
 * sockets on each tick. ProcessMyPacket takes a signal, a size and a payload, decodes the matching
 * packet and updates play state, views, seats and money on G, sometimes sending a reply. Every
 * socket, flag and parsed value lives on G, so this class and the rest of the program share them
 * through that one object.
 */
package com.priredex.roulette.Network;

import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.R;
import com.priredex.roulette.Resource.SoundDefine;
import com.priredex.roulette.UserStruct.BUY_COIN_INFO;
import com.priredex.roulette.UserStruct.LOBBY_CHECK_INFO;
import com.priredex.roulette.UserStruct.LOBBY_JOIN_RESULT;
import com.priredex.roulette.UserStruct.LOBBY_OUT_INFO;
import com.priredex.roulette.UserStruct.LOBBY_OUT_RESULT;
import com.priredex.roulette.UserStruct.MONEY_SYNC_INFO;
import com.priredex.roulette.UserStruct.PLAY_JOIN_USER_INFO;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;
import com.priredex.roulette.UserStruct.ROOM_MOD_INFO;
import com.priredex.roulette.UserStruct.ROOM_USER_INFO;
import com.priredex.roulette.UserStruct.SET_PLAY_USER_INFO;
import com.priredex.roulette.UserStruct.S_ROOM_USERMOVEINFO;
import com.priredex.roulette.UserStruct.S_ROULETTE_ACTION_INFO;
import com.priredex.roulette.UserStruct.S_ROULETTE_GAME_FIRST_INFO;
import com.priredex.roulette.UserStruct.S_ROULETTE_GAME_PLAY_INFO;
import com.priredex.roulette.UserStruct.S_ROULETTE_GAME_SETUP_INFO;
import com.priredex.roulette.UserStruct.S_ROULETTE_RESULT_INFO;
import com.priredex.roulette.UserStruct.USER_CHECK_INFO;
import com.priredex.roulette.UserStruct.USER_CLIENT_INFO;
import com.priredex.roulette.packet.CCLIENT_MSG_GETLOBBY_INFO;
import com.priredex.roulette.packet.CCLIENT_MSG_LOGIN;
import com.priredex.roulette.packet.CCLIENT_MSG_NEW_LOGIN;
import com.priredex.roulette.packet.CCLIENT_MSG_OUT_LOBBY;
import com.priredex.roulette.packet.CCOMM_MSG_ANTENA_CHECK;
import com.priredex.roulette.packet.CCOMM_MSG_CHECK_PING;
import com.priredex.roulette.packet.CCOMM_MSG_CONNECTION_CHECK;
import com.priredex.roulette.packet.CCOMM_MSG_SERVER_VERSION_CHECK;
import com.priredex.roulette.packet.CCOMM_MSG_VERSION_CHECK;
import com.priredex.roulette.packet.CROULETTE_MSG_ACTION;
import com.priredex.roulette.packet.CROULETTE_MSG_ACTION_RESULT;
import com.priredex.roulette.packet.CROULETTE_MSG_BETTING_INFO;
import com.priredex.roulette.packet.CROULETTE_MSG_FIRST_SETUP;
import com.priredex.roulette.packet.CROULETTE_MSG_GAME_PLAY_INFO;
import com.priredex.roulette.packet.CROULETTE_MSG_GAME_START;
import com.priredex.roulette.packet.CROULETTE_MSG_RESULT_INFO;
import com.priredex.roulette.packet.CSERVER_MSG_ALL_ROOMUSERINFO;
import com.priredex.roulette.packet.CSERVER_MSG_ALREADY_ROOMINFO;
import com.priredex.roulette.packet.CSERVER_MSG_BUY_COIN;
import com.priredex.roulette.packet.CSERVER_MSG_CLIENT_LOGIN_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_DELETE_ROOMINFO;
import com.priredex.roulette.packet.CSERVER_MSG_GETLOBBY_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_INSERT_ROOMINFO;
import com.priredex.roulette.packet.CSERVER_MSG_JOINMEMBER_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_JOINROOM_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_JOIN_LOBBY;
import com.priredex.roulette.packet.CSERVER_MSG_JOIN_ROOMUSERINFO;
import com.priredex.roulette.packet.CSERVER_MSG_MAKEROOM_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_MONEY_SYNC;
import com.priredex.roulette.packet.CSERVER_MSG_OUTROOM_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_OUT_LOBBY;
import com.priredex.roulette.packet.CSERVER_MSG_OUT_ROOMUSERINFO;
import com.priredex.roulette.packet.CSERVER_MSG_SETPLAYUSER_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_SET_PLAYUSERINFO;
import com.priredex.roulette.packet.CSERVER_MSG_UPDATE_ROOMINFO;
import com.priredex.roulette.play.CEmotion;
import com.priredex.roulette.play.CPlayer;
import com.priredex.roulette.play.CRouletteRule;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no state of its own beyond G, so two instances would read and write the same sockets,
 * flags and buffers.
 */
public class CSocketManager {
	
	/**
	 * Set once by the constructor and dereferenced by every method without a null check, so it
	 * must not be null.
	 */
	GD 			G;
	//-------------------------------------------------------------------------------------------------
	// Initialize and Destroy
	//-------------------------------------------------------------------------------------------------
	public CSocketManager(GD g) {
		G = g;
	}
	
	/**
	 * Destroys both connections and nulls them, so the next connect call builds a fresh MySocket,
	 * then clears the three pending-request flags.
	 */
	public void Destroy() {
		if ( G.g_MasterSocket != null ) {
			G.g_MasterSocket.Destroy();
			G.g_MasterSocket = null;
		}
		if ( G.g_GameSocket != null ) {
			G.g_GameSocket.Destroy();
			G.g_GameSocket = null;
		}
		// Reset here because the handlers in ProcessMyPacket that normally clear these flags run
		// only when a reply arrives, and no reply can arrive once both sockets are gone.
		G.g_bLoginTry = false;
		G.g_bMemberJoinTry = false;
		G.g_bButtonNoTouch = false;
	}
	
	
	//-------------------------------------------------------------------------------------------------
	// Update
	//-------------------------------------------------------------------------------------------------
	public void Process(long nTime) {
		
		// Each socket that exists gets the same time value and a null socket is skipped, so this
		// may be called before connecting or after Destroy.
		if ( G.g_MasterSocket != null )
			G.g_MasterSocket.Process(nTime);
		if ( G.g_GameSocket != null )
			G.g_GameSocket.Process(nTime);
	}
	
	
	//-------------------------------------------------------------------------------------------------
	// XML Download Function
	//-------------------------------------------------------------------------------------------------
	public void pullData(String urlAddr)
	{
		// Fetches urlAddr with a 10 second connect timeout and caching off. Only an HTTP 200 reply
		// is read; any other status stores an empty string in G.g_DownXml. If an exception is
		// thrown, its message is logged and G.g_DownXml keeps its previous content. That content
		// is empty when one of the two loaders below ran last, because each loader clears the
		// buffer after parsing.
		StringBuffer sBuffer = new StringBuffer();
		HttpURLConnection conn = null;
		BufferedReader br = null;
	 
	    try {
	        URL url = new URL(urlAddr);
	        conn = (HttpURLConnection) url.openConnection();
	 
	        if (conn != null) {
	            conn.setConnectTimeout(10000);
	            conn.setUseCaches(false);
	 
	            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                InputStreamReader isr = new InputStreamReader(conn.getInputStream());
	                br = new BufferedReader(isr);
	 
	                while(true) {
	                    String line = br.readLine();
	 
	                    if (line == null) break;
	 
	                    // Lines are appended without their line breaks, so a multi-line reply
	                    // becomes one string. The XML parser below still accepts this because line
	                    // breaks between tags carry no data here.
	                    sBuffer.append(line);
	                }
	            }
	        }
		    G.g_DownXml = sBuffer.toString();
		    GD.LOG("xml", G.g_DownXml);
	    } catch (Exception ex) {
	        GD.LOG(GD.L.L_E, "TCP", ex.getMessage());
	    } finally {
	        // Runs on every path, including exceptions, so the reader and the connection are
	        // released even when the read fails part way.
	        if (br != null) {
	            try { br.close(); } catch (Exception ignored) { }
	        }
	        if (conn != null) {
	            conn.disconnect();
	        }
	    }
	}
	

	//-------------------------------------------------------------------------------------------------
	// XML Parse Function
	//-------------------------------------------------------------------------------------------------
	public void parse(String srcxml)
	{
	    // Reads the server-info XML, whose root must be named api-value; any other root stores
	    // nothing. Each child whose first child exists is matched by name against
	    // G.DF_HTML_NODE_NAME[0..9], and that child's value goes into the matching
	    // G.g_GetServerInfo field. Unmatched names are only logged. Any exception, such as a port
	    // that is not a number, is logged and stops the loop, and fields already written stay in
	    // place.
	    try {
	        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	        // Refuse DTDs and entity expansion where the parser supports it
	        try { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); } catch (Exception ignored) { }
	        factory.setExpandEntityReferences(false);
	        DocumentBuilder documentBuilder = factory.newDocumentBuilder();
	 
	        // The string is handed to the parser as UTF-8 bytes.
	        InputStream is = new ByteArrayInputStream(srcxml.getBytes("UTF-8"));
	        Document doc = documentBuilder.parse(is);
	        Element element = doc.getDocumentElement();

	        if (element.getNodeName().equals("api-value"))
	        {
	            NodeList items = element.getChildNodes();
	            int n = items.getLength();
	            StringBuffer sBuffer = new StringBuffer();
	            
	            for (int i=0; i<n; i++) {
	                Node item = items.item(i);
	                if(item!=null) {	            
		                // For a text-only element the first child is its text node, so
		                // getNodeValue gives the element's content. Whitespace text between
		                // elements and empty tags have no first child, so they are skipped and
		                // their fields keep their earlier values.
		                Node firstchild = item.getFirstChild();
		                if (firstchild!=null) {
		                	
		                	String itemName = item.getNodeName();
		                	String itemValue = firstchild.getNodeValue();
		                    
		                    if ( itemName.equals(G.DF_HTML_NODE_NAME[0]) ) {
		                    	G.g_GetServerInfo.MasterServerIP = itemValue;
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[1]) ) {
		                    	// Integer.valueOf throws on text that is not a whole number. The
		                    	// catch below then ends parsing, and no later item in the document
		                    	// is read.
		                    	G.g_GetServerInfo.MasterPort = Integer.valueOf(itemValue);
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[2]) ) {
		                    	G.g_GetServerInfo.ServerIP = itemValue;
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[3]) ) {
		                    	G.g_GetServerInfo.ServerPort = Integer.valueOf(itemValue);
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[4]) ) {
		                    	G.g_GetServerInfo.CommunityAddr = itemValue;
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[5]) ) {
		                    	G.g_GetServerInfo.CouponAddr = itemValue;
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[6]) ) {
		                    	G.g_GetServerInfo.RankAddr = itemValue;
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[7]) ) {
		                    	G.g_GetServerInfo.NoticeAddr = itemValue;
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[8]) ) {
		                    	G.g_GetServerInfo.MyInfoAddr = itemValue;
		                    }
		                    else if ( itemName.equals(G.DF_HTML_NODE_NAME[9]) ) {

		            		    // The raw text is kept for CheckVersion. A packed integer is also
		            		    // built from its dot-separated parts, for the comparison in the
		            		    // version-check packet handler.
		            		    G.g_GetServerInfo.VersionName = itemValue;
		        		    	StringTokenizer st = new StringTokenizer(itemValue, "." );
		        		    	int countT = st.countTokens();
		        		      	// Text made only of dots yields no tokens and leaves Version
		        		      	// untouched.
		        		      	if ( countT > 0 ) {
		        		    		String[] array = new String[countT];
		        		    		int k = 0;
		        		    		int ratio = 1;
		        		    	    while (st.hasMoreElements()) {
		        		    	    	array[k++] = st.nextToken();
		        		    	    }

		        		    	    // Parts are weighted by powers of ten from the right: 1.2.3
		        		    	    // gives 3*1 + 2*10 + 1*100 = 123. A part of 10 or more spills
		        		    	    // into the next place, so 1.12.3 gives 3 + 120 + 100 = 223.
		        		    	    G.g_GetServerInfo.Version = 0;
		        		    	    for ( int j = array.length-1; j > -1; j-- ) {
		                    			G.g_GetServerInfo.Version += Integer.valueOf(array[j])*ratio; // version
		                    			ratio *= 10;
		        		    	    }
		        		      	}
		                    }
		                    
		                    // Every item with content, matched or not, is added to the logged
		                    // text.
		                    sBuffer.append(itemName + " " + itemValue + "\r\n");
		                }
	                }
	            }
	            
	            GD.LOG("xml", sBuffer.toString());
	        }
	    } catch (Exception ex) {
	        GD.LOG(GD.L.L_E, "TCP", ex.getMessage());	
	    }
	}
	

	//-------------------------------------------------------------------------------------------------
	// XML Parse Function
	//-------------------------------------------------------------------------------------------------
	public void parseGameListUrl(String srcxml)
	{
	    // Follows the same steps as parse but matches names against G.DF_GAMELINK_HTML_NODE_NAME.
	    // Index 3 goes to G.DF_APP_DEFAULT_NAME rather than the link array, so G.g_GameLinkUrl[3]
	    // is never written here. Every other matched index j is stored in G.g_GameLinkUrl[j], so
	    // that array needs at least as many slots as the name list. Out-of-range writes and other
	    // exceptions are caught, logged, and stop the loop.
	    try {
	        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	        // Refuse DTDs and entity expansion where the parser supports it
	        try { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); } catch (Exception ignored) { }
	        factory.setExpandEntityReferences(false);
	        DocumentBuilder documentBuilder = factory.newDocumentBuilder();
	 
	        InputStream is = new ByteArrayInputStream(srcxml.getBytes("UTF-8"));
	        Document doc = documentBuilder.parse(is);
	        Element element = doc.getDocumentElement();

	        if (element.getNodeName().equals("api-value"))
	        {
	            NodeList items = element.getChildNodes();
	            int n = items.getLength();
	            StringBuffer sBuffer = new StringBuffer();
	            
	            for (int i=0; i<n; i++) {
	                Node item = items.item(i);
	                if(item!=null) {
		                Node firstchild = item.getFirstChild();
		                if (firstchild!=null) {
		                	
		                	String itemName = item.getNodeName();
		                	String itemValue = firstchild.getNodeValue();
		                    
		                	for ( int j = 0; j < G.DF_GAMELINK_HTML_NODE_NAME.length; j++ ) {
		                		if ( itemName.equals(G.DF_GAMELINK_HTML_NODE_NAME[j]) ) {
		                			if ( 3 == j ) {
		                				G.DF_APP_DEFAULT_NAME = itemValue;
		                			}
		                			else {
		                				G.g_GameLinkUrl[j] = itemValue;
		                			}
		                			// Stops at the first matching name, so if a name appears twice
		                			// in the list only the first index is ever filled.
		                			break;
		                		}
		                	}
		                
		                    sBuffer.append(itemName + " " + itemValue + "\r\n");
		                }
	                }
	            }
	            
	            GD.LOG("xml", sBuffer.toString());
	        }
	    } catch (Exception ex) {
	        GD.LOG(GD.L.L_E, "TCP", ex.getMessage());	
	    }
	}
	

	//-------------------------------------------------------------------------------------------------
	// XML Parse Function
	//-------------------------------------------------------------------------------------------------
	public void GetLoadGameLink() {
        // Downloads and then parses through the shared G.g_DownXml buffer. Clearing the buffer
        // afterwards means a later download that throws leaves an empty string, not this reply,
        // for the next parse.
        pullData(G.DF_GAMELINK_URL);
        parseGameListUrl(G.g_DownXml);
        G.g_DownXml = "";
	}
	
	//-------------------------------------------------------------------------------------------------
	// XML Parse Function
	//-------------------------------------------------------------------------------------------------
	public boolean GetLoadServerInfo() {
		
	    // Resets the stored server info before fetching, so any field missing from the reply ends
	    // up at its reset value rather than a value from an earlier load. Returns false only when
	    // a version was received and CheckVersion rejects the app. A failed download or an empty
	    // master address still returns true.
	    G.g_GetServerInfo.Reset();
	    G.appDataUrl = G.DF_APPDATA_URL;
        pullData(G.appDataUrl);
        parse(G.g_DownXml);
        G.g_DownXml = "";
		
        boolean ret = true;

        // The version check runs only when both the master address and the version text arrived,
        // so an unreachable info service never triggers the version message.
        if ( G.g_GetServerInfo.MasterServerIP.length() > 0 && G.g_GetServerInfo.VersionName.length() > 0 ) {
		    if ( !CheckVersion(G.g_GetServerInfo.VersionName, G.App.getVersionName()) ) {
		    	G.App.showMsgBox(R.string.VERSION_FAIL);
		    	ret = false;
		    }
        }
        
	    return ret;
	}
	

	//-------------------------------------------------------------------------------------------------
	// Version Check
	//-------------------------------------------------------------------------------------------------
    
    private boolean CheckVersion(String sServerVer, String sClientVer) {
	    // Compares dot-separated numeric parts from left to right and returns false only when the
	    // first part that differs is larger on the server. Server 1.2.5 against client 1.2.4 fails
	    // at the third part. Server 1.2 against client 1.3.0 passes at the second part. Equal
	    // versions pass once the loop ends. Only the server's part count drives the loop, so extra
	    // client parts are ignored. A part that is not a number in short range throws
	    // NumberFormatException out of this method.
	    String[] sServer = sServerVer.split("\\.");
	    String[] sClient = sClientVer.split("\\.");

	    int s,c;
	    boolean bRet = true; 
	    
	    for( int i=0; i<sServer.length; i++ )	
	    {
	        s = Short.parseShort(sServer[i]);
	        // a missing client part counts as 0
	        c = i < sClient.length ? Short.parseShort(sClient[i]) : 0;
	     
	        if( s > c )	
	        {
	            bRet = false;
	            break;
	        }
	        else if( s < c ) {
	            break;
	        }                     
	    }
	    
	    return bRet;
	}
    
    
	//-------------------------------------------------------------------------------------------------
	// Connect Server
	//-------------------------------------------------------------------------------------------------
	public boolean ConnectMasterServer()
	{
		// Closes any live master connection, reuses the existing socket object or creates one,
		// then calls Create(0) and Connect with the address and port that parse stored. Returns
		// the Connect result and shows the network message box on failure. When G.g_ThreadMaster
		// is set, this path reads G.g_MasterSocket.m_bConnect without a null check, so the socket
		// must already exist.
		LogOutMasterServer();
		
		if ( G.g_ThreadMaster != null ) {
			if ( G.g_MasterSocket.m_bConnect )
				G.g_MasterSocket.Close();
			// The lost flag is cleared here on the thread path whether or not Connect succeeds
			// below. On the other path it is cleared only after a successful Connect.
			G.g_MasterSocketLost = false;
		}
		else if ( G.g_MasterSocket == null )
			G.g_MasterSocket = new MySocket(G);
		
		// Create must be called before Connect. The master connection passes 0 here, and the game
		// connection passes 1.
		G.g_MasterSocket.Create(0);
		boolean ret = G.g_MasterSocket.Connect(G.g_GetServerInfo.MasterServerIP, G.g_GetServerInfo.MasterPort);
		
		if ( ret ) {
			G.g_MasterSocketLost = false;
		}
		else {
			G.App.showMsgBox(R.string.NETWORK_NOT_USE);
		}
		
		return ret;
	}
	
	
	//-------------------------------------------------------------------------------------------------
	// LogOut Server
	//-------------------------------------------------------------------------------------------------	
	public void LogOutMasterServer()
	{
		// Closes only a socket that exists and reports m_bConnect, so calling this twice, or
		// before any connection, does nothing. The socket object itself is kept for reuse by
		// ConnectMasterServer.
		if ( G.g_MasterSocket != null && G.g_MasterSocket.m_bConnect )
			G.g_MasterSocket.Close();
	}
	
	/**
	 * Counterpart of LogOutMasterServer for the game socket, with the same guard, so it is a no-op
	 * when the socket is absent or already closed.
	 */
	public void LogOutGameServer()
	{
		if ( G.g_GameSocket != null && G.g_GameSocket.m_bConnect )
			G.g_GameSocket.Close();
	}
	
	
	//-------------------------------------------------------------------------------------------------
	// Connection Lost
	//-------------------------------------------------------------------------------------------------	
	public void ConnectionLostOut(int Flag)
	{
		// Flags 1 and 2 both show the same network message; any other value shows nothing.
		if ( Flag == 1 ) {
			G.App.showMsgBox(R.string.NETWORK_NOT_USE);
		}
		else if ( Flag == 2 ) {
			G.App.showMsgBox(R.string.NETWORK_NOT_USE);
		}
	}
	
	/**
	 * Mirrors ConnectMasterServer for the game connection, using Create(1) and the ServerIP and
	 * ServerPort pair. It returns nothing, so callers learn of a failure only through the message
	 * box and the socket state.
	 */
	public void ConnectGameServer() {
		
		LogOutGameServer();
		
		if ( G.g_ThreadGame != null ) {
			if ( G.g_GameSocket.m_bConnect )
				G.g_GameSocket.Close();
			G.g_GameSocketLost = false;
		}
		else if ( G.g_GameSocket == null )
			G.g_GameSocket = new MySocket(G);
		
		G.g_GameSocket.Create(1);
		boolean ret = G.g_GameSocket.Connect(G.g_GetServerInfo.ServerIP, G.g_GetServerInfo.ServerPort);
		if ( ret ) {
			G.g_GameSocketLost = false;
		}
		else {
			G.App.showMsgBox(R.string.NETWORK_NOT_USE);
		}
	}
	
	
	//-------------------------------------------------------------------------------------------------
	// Close Server
	//-------------------------------------------------------------------------------------------------
	public void CloseServer()
	{
		// Closes both connections if they are live. Unlike Destroy, it keeps the socket objects
		// and leaves the request flags untouched, so a later connect reuses the same objects.
		if ( G.g_MasterSocket != null && G.g_MasterSocket.m_bConnect ) {
			G.g_MasterSocket.Close();
		}
		
		if ( G.g_GameSocket != null && G.g_GameSocket.m_bConnect ) {
			G.g_GameSocket.Close();
		}
	}
	
	//-------------------------------------------------------------------------------------------------
	// Process Packet By Index
	//-------------------------------------------------------------------------------------------------
	public void ProcessMyPacket(int signal, int size, byte[] lpdata)
	{
		// Dispatches on signal through one if-else chain. Each branch builds the matching packet
		// object, fills it with Get(lpdata, size) and then acts on G; a signal with no branch is
		// ignored. Some branches check the boolean from Get and skip their work on failure, while
		// the others use the decoded fields regardless. Replies go out on G.g_GameSocket, except
		// the connection check, which uses G.g_MasterSocket, so the socket in question must exist
		// when its reply is due.
		int i;
		// The received ping is decoded, and a fresh ping packet is sent back on the game socket.
		if ( signal == SocketDefine.COMM_MSG.COMM_MSG_CHECK_PING.value() ) {
			
			CCOMM_MSG_CHECK_PING pmsg = new CCOMM_MSG_CHECK_PING(G);
			pmsg.Get(lpdata,size);
			
			CCOMM_MSG_CHECK_PING SendMsg = new CCOMM_MSG_CHECK_PING(G);
			SendMsg.Set();
			G.g_GameSocket.SendUserMsg(SendMsg);
		}
		else if ( signal == SocketDefine.COMM_MSG.COMM_MSG_VERSION_CHECK.value() ) {
			
			CCOMM_MSG_VERSION_CHECK pmsg = new CCOMM_MSG_VERSION_CHECK(G);
			pmsg.Get(lpdata,size);
			
			// Two checks must pass. First, the packet version must equal G.GAME_VERSION. Second,
			// the packed version that parse stored must not exceed the app's version code, and a
			// stored value of 0 skips this second check. Example: server text 1.2.3 packs to 123,
			// so an app version code of 122 fails, while 123 or more sends the connection check.
			i = pmsg.GetVersion();
			if ( i != G.GAME_VERSION ) {
				G.App.showMsgBox(R.string.VERSION_FAIL);
			}
			else {
			
				int ServerCode = G.g_GetServerInfo.Version;
				int MainCode = G.App.getVersionCode(); 
				
				if ( ServerCode != 0 && ServerCode > MainCode ) {
					G.App.showMsgBox(R.string.VERSION_FAIL);
				}
				else {
				
					CCOMM_MSG_CONNECTION_CHECK SendMsg = new CCOMM_MSG_CONNECTION_CHECK(G);
					SendMsg.Set(G.GAME_CODE);
						
					G.g_MasterSocket.SendUserMsg(SendMsg);
				}
			}
		}
		else if ( signal == SocketDefine.COMM_MSG.COMM_MSG_SERVER_VERSION_CHECK.value() ) {
			
			CCOMM_MSG_SERVER_VERSION_CHECK pmsg = new CCOMM_MSG_SERVER_VERSION_CHECK(G);
			pmsg.Get(lpdata,size);
			
			i = pmsg.GetVersion();
			if ( i != G.GAME_VERSION ) {
				G.App.showMsgBox(R.string.VERSION_FAIL);
			}
			else {
			
				// The reply depends on play state. In E_PLAY_NULL a new-login packet is sent with
				// both G.g_LoginBlink arrays filled with zero bytes. In E_PLAY_LOGIN a normal
				// login is sent with the stored ID and password. Any other state sends nothing.
				if ( G.g_pGame.m_CPlay.GetPlayState() == CPlayDefine.E_PLAY_STATE.E_PLAY_NULL ) {
					
					CCLIENT_MSG_NEW_LOGIN SendMsg = new CCLIENT_MSG_NEW_LOGIN(G);
					USER_CHECK_INFO Temp = new USER_CHECK_INFO(G);
					
					Arrays.fill(G.g_LoginBlinkID, (byte)0);
					Arrays.fill(G.g_LoginBlinkPass, (byte)0);
					
					SendMsg.Set(G.g_LoginBlinkID,G.g_LoginBlinkPass,G.g_LoginPhoneSerial,Temp);
					G.g_GameSocket.SendUserMsg(SendMsg);
				}
				else if ( G.g_pGame.m_CPlay.GetPlayState() == CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN ) {
					
					CCLIENT_MSG_LOGIN SendMsg = new CCLIENT_MSG_LOGIN(G);
					USER_CHECK_INFO Temp = new USER_CHECK_INFO(G);
					
					SendMsg.Set(G.g_LoginID,G.g_LoginPass,G.g_LoginPhoneSerial,Temp);
					G.g_GameSocket.SendUserMsg(SendMsg);
				}
			}
		}
		else if ( signal == SocketDefine.COMM_MSG.COMM_MSG_CONNECTION_CHECK.value() ) {

			CCOMM_MSG_CONNECTION_CHECK pmsg = new CCOMM_MSG_CONNECTION_CHECK(G);
			pmsg.Get(lpdata,size);
			
			// A game code that differs from G.GAME_CODE only shows the version message and changes
			// no state.
			i = pmsg.GetGameCode();
			if ( i != G.GAME_CODE ) {
				G.App.showMsgBox(R.string.VERSION_FAIL);
			}
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_JOINMEMBER_RESULT.value() ) {
		
			CSERVER_MSG_JOINMEMBER_RESULT pmsg = new CSERVER_MSG_JOINMEMBER_RESULT(G);
			pmsg.Get(lpdata,size);
			
			// Cleared before the switch, so every flag value, including unknown ones, releases the
			// pending member join.
			G.g_bMemberJoinTry = false;
		
			switch ( pmsg.GetFlag() ) {
			case 0:
				G.g_AlertViewType = 3;
				// Case 0 is the success path: the sign-up ID and password are copied into the
				// login inputs, and play returns to the login state.
				G.App.m_CControlManager.InputMemberJoinToLoginId();
				G.App.m_CControlManager.InputMemberJoinToLoginPassword();
				
				G.g_bMemberJoinTry = false;
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN);
				break;
			case 1:
				G.g_AlertViewType = 4;
				G.App.showMsgBox(R.string.REGISTER_FAIL);
				break;
			case 2:
				G.g_AlertViewType = 5;
				G.App.showMsgBox(R.string.ID_DUPLICATE);
				break;
			case 3:
				G.g_AlertViewType = 5;
				G.App.showMsgBox(R.string.BLANK_ENTRY);
				break;
			case 4:
				G.g_AlertViewType = 5;
				G.App.showMsgBox(R.string.NICK_DUPLICATE);
				break;
			default:
				break;
			}
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_CLIENT_LOGIN_RESULT.value() ) {
		
			CSERVER_MSG_CLIENT_LOGIN_RESULT pmsg = new CSERVER_MSG_CLIENT_LOGIN_RESULT(G);
			pmsg.Get(lpdata,size);
		
			// Cleared for every reply, so another login can be attempted whatever the outcome.
			G.g_bLoginTry = false;
		
			int Ret = pmsg.GetFlag();
			
			// Every flag except 1, including flags not listed below, drops back to the login state
			// before the message is chosen.
			if ( Ret != 1 ) {
			
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN);
			}
			
			switch ( Ret ) {
			case -10: // fail
				G.App.showMsgBox(R.string.LOGIN_FAIL);
				break;
			case -4: // fail
				G.g_AlertViewType = 4;
				G.App.showMsgBox(R.string.LOGIN_INFO_FAIL);
				break;
			case -3:
			case -1: // id or pass fail
				G.g_AlertViewType = 5;
				G.App.showMsgBox(R.string.LOGIN_FAIL);
				break;
			case -2:
				G.g_AlertViewType = 4;
				G.App.showMsgBox(R.string.CONNECT_CHECK);
				break;
			case 1: // success
			{
				// On success, the first GetSize() bytes of the received user record are copied
				// over the byte image of G.g_MyUserInfo, and the object is rebuilt from that
				// image. Any bytes past that length keep their old values, and the state then
				// moves to the channel screen.
				byte[]   desBuff = G.g_MyUserInfo.GetBytes();
				USER_CLIENT_INFO srcInfo = pmsg.GetInfo();
				byte[]   srcBuff = srcInfo.GetBytes();
				System.arraycopy(srcBuff, 0, desBuff, 0, srcInfo.GetSize());
				G.g_MyUserInfo.SetObject(desBuff);
				
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_CHANNEL);
			}
			break;
			default:
				G.App.showMsgBox(R.string.LOGIN_FAIL);
				break;
			}
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_GETLOBBY_RESULT.value() ) {
		
			CSERVER_MSG_GETLOBBY_RESULT pmsg = new CSERVER_MSG_GETLOBBY_RESULT(G);
			pmsg.Get(lpdata,size);
			
			LOBBY_CHECK_INFO srcInfo = pmsg.GetLobbyInfo();
			
			// The server's money and the first seven lobby status entries overwrite the local
			// copies, so both LobbyStatus arrays must hold at least seven entries.
			G.g_MyUserInfo.Money = srcInfo.Money;
			for ( i = 0; i < 7; i++ )
				G.g_MyUserInfo.LobbyStatus[i] = srcInfo.LobbyStatus[i];

			// If a seat is held, the server money replaces the seat's game money when the two
			// differ, and the mismatch is logged as an error.
			int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;

			CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
			if ( pPlayer != null ) {
				
				GD.LOG("TCP", "Money Sync c " + pPlayer.m_nGameMoney + " s " + G.g_MyUserInfo.Money + " Get Lobby ");

				if ( pPlayer.m_nGameMoney != G.g_MyUserInfo.Money ) {
					GD.LOG(GD.L.L_E, "TCP", "*** MONEY SYNC ERROR ***");
					pPlayer.m_nGameMoney = G.g_MyUserInfo.Money;
				}
			}
			
			// The channel view is refreshed only after both the user record and the seat money are
			// updated.
			G.g_pGame.m_CPlay.m_CChannelView.UpdateUserInfo();
			G.g_pGame.m_CPlay.m_CChannelView.UpdateState();
		}
		else if ( signal == SocketDefine.COMM_MSG.COMM_MSG_SERVER_CHECKEXIT.value() ) {
			G.App.showMsgBox(R.string.SERVER_MAINTENANCE);
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_JOIN_LOBBY.value() ) {
		
			CSERVER_MSG_JOIN_LOBBY pmsg = new CSERVER_MSG_JOIN_LOBBY(G);
			pmsg.Get(lpdata,size);
			
			LOBBY_JOIN_RESULT TempInfo = pmsg.GetInfo();
			// LobbyIndex is stored before the flag is examined, so it changes even when the join
			// failed. Flag 1 is success and shows no message, and unknown flags are also silent.
			G.g_LobbyIndex = TempInfo.LobbyIndex;

			switch ( TempInfo.Flag ) {
			case 1:
				break;
			case -2:
				G.App.showMsgBox(R.string.JOIN_MIN);
				break;
			case -3:
				G.App.showMsgBox(R.string.LOBBY_FULL);
				break;
			case -4:
				G.App.showMsgBox(R.string.LOBBY_FAIL);
				break;
			default:
				break;
			}
			
			// Cleared for every flag, so input resumes whatever the result.
			G.g_bButtonNoTouch = false;
			
			GD.LOG("TCP", "SERVER_MSG_JOIN_LOBBY " + TempInfo.Flag);
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_ALREADY_ROOMINFO.value() ) {
			
			CSERVER_MSG_ALREADY_ROOMINFO pmsg = new CSERVER_MSG_ALREADY_ROOMINFO(G);
			
			// All the room work depends on Get succeeding, but the button flag at the end is
			// cleared either way.
			if ( pmsg.Get(lpdata,size) ) {
			
				G.g_LobbyIndex = pmsg.m_LobbyIndex;
				
				int Count = pmsg.m_Count;
				
				GD.LOG("TCP", "SERVER_MSG_ALREADY_ROOMINFO Count " + Count);
				
				// The lounge list is always emptied before it is refilled. The state switch and
				// chip reset run only when arriving from another state, so a repeated room list
				// while in the lounge does not reset betting chips.
				G.g_pGame.m_CPlay.m_CLoungeView.Reset();
				
				if ( G.g_pGame.m_CPlay.GetPlayState() != CPlayDefine.E_PLAY_STATE.E_PLAY_LOUNGE ) {
					G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_LOUNGE);
					G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.BettingChipInfoReset();
				}
				
				ROOM_CLIENT_INFO node;
				ROOM_CLIENT_INFO[] pRoomInfo;
				
				pRoomInfo = pmsg.GetRoomInfoList();
				
				int addcount = 0;
				
				if ( pRoomInfo != null ) {

					// Only rooms with players are listed, and the first three of them also add a
					// blink room. A null entry ends the loop early even if Count is larger.
					// Example: Count 5 with PlayerCount values 2, 0, 1, 3, 4 adds four rooms and
					// three blink rooms.
					for ( i = 0; i < Count; i++ ) {
						
						node = pRoomInfo[i];
						if ( node == null )
							break;
				
						if ( node.PlayerCount != 0 ) {
							
							G.g_pGame.m_CPlay.m_CLoungeView.AddRoom(node);
							if ( addcount < 3 )
								G.g_pGame.m_CPlay.m_CLoungeView.AddBlinkRoom();
							addcount++;
						}	
					}
					
					GD.LOG("TCP", "SERVER_MSG_ALREADY_ROOMINFO Count " + addcount);
				}
				
				// Adds blink rooms until GetBlinkRoomCount reports 3, so this runs even when the
				// room list was null or Get failed.
				while ( G.g_pGame.m_CPlay.m_CLoungeView.GetBlinkRoomCount() < 3 ) {

					G.g_pGame.m_CPlay.m_CLoungeView.AddBlinkRoom();
				}
			}
			
			G.g_bButtonNoTouch = false;
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_INSERT_ROOMINFO.value() ) {
			
			CSERVER_MSG_INSERT_ROOMINFO pmsg = new CSERVER_MSG_INSERT_ROOMINFO(G);
			pmsg.Get(lpdata,size);
			
			ROOM_CLIENT_INFO pRoomInfo = pmsg.GetRoomInfo();
			
			// AddRoom's result only chooses the log line; a rejected room is not retried.
			if ( G.g_pGame.m_CPlay.m_CLoungeView.AddRoom(pRoomInfo) )
				GD.LOG("TCP", "success : SERVER_MSG_INSERT_ROOMINFO RoomNum " + pRoomInfo.RoomNum);
			else
				GD.LOG("TCP", "error : SERVER_MSG_INSERT_ROOMINFO RoomNum " + pRoomInfo.RoomNum);
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_UPDATE_ROOMINFO.value() ) {
			
			CSERVER_MSG_UPDATE_ROOMINFO pmsg = new CSERVER_MSG_UPDATE_ROOMINFO(G);
			pmsg.Get(lpdata,size);
			
			ROOM_MOD_INFO pRoomInfo = pmsg.GetRoomInfo();

			if ( G.g_pGame.m_CPlay.m_CLoungeView.UpdateRoom(pRoomInfo) )
				GD.LOG("TCP", "success : SERVER_MSG_UPDATE_ROOMINFO RoomNum " + pRoomInfo.RoomNum);
			else
				GD.LOG("TCP", "error : SERVER_MSG_UPDATE_ROOMINFO RoomNum " + pRoomInfo.RoomNum);
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_DELETE_ROOMINFO.value() ) {
			
			CSERVER_MSG_DELETE_ROOMINFO pmsg = new CSERVER_MSG_DELETE_ROOMINFO(G);
			pmsg.Get(lpdata,size);
			
			// A deleted room stays in the lounge list with PlayerCount set to 0 instead of being
			// removed. A room number the list does not know is ignored.
			int RoomNum = pmsg.GetRoomNum();
			
			ROOM_CLIENT_INFO pRoomInfo = G.g_pGame.m_CPlay.m_CLoungeView.GetRoomInfo(RoomNum);
			if ( pRoomInfo != null )
				pRoomInfo.PlayerCount = 0;
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_OUT_LOBBY.value() ) {
		
			CSERVER_MSG_OUT_LOBBY pmsg = new CSERVER_MSG_OUT_LOBBY(G);
			pmsg.Get(lpdata,size);
		
			LOBBY_OUT_RESULT TempInfo = pmsg.GetInfo();
			// Only flag 1 leaves the lobby: the state returns to the channel and a lobby-info
			// request is sent on the game socket. Any other flag keeps the current state.
			if ( TempInfo.Flag == 1 ) {
			
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_CHANNEL);
				
				CCLIENT_MSG_GETLOBBY_INFO SendMsg = new CCLIENT_MSG_GETLOBBY_INFO(G);
				SendMsg.Set();
				G.g_GameSocket.SendUserMsg(SendMsg);
			}
			
			G.g_bButtonNoTouch = false;

			GD.LOG("TCP", "SERVER_MSG_OUT_LOBBY " + TempInfo.Flag);

		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_JOINROOM_RESULT.value() ) {
		
			CSERVER_MSG_JOINROOM_RESULT pmsg = new CSERVER_MSG_JOINROOM_RESULT(G);
			pmsg.Get(lpdata,size);
			
			int flag = pmsg.GetFlag();
			ROOM_CLIENT_INFO srcInfo = pmsg.GetInfo();

			GD.LOG("TCP", "SERVER_MSG_JOINROOM_RESULT Flag " + flag);
			
			// Flag 1 enters the room: the state becomes playing, chips reset, and the room fields
			// are copied into m_RoomInfo. A money-sync action is then sent, the join sound plays,
			// video is enabled only when LobbyStatus[0] is non-zero, and the video is stopped and
			// restarted from G.DF_VIDEO_SEEK_START. Unknown flags do nothing.
			switch ( flag ) {
			case 1:
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_PLAYING);
				G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.BettingChipInfoReset();
				
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.RoomNum = srcInfo.RoomNum;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.PlayStatus = srcInfo.PlayStatus;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.PlayerCount = srcInfo.PlayerCount;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.WaitUserCount = srcInfo.WaitUserCount;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.VideoIndex = srcInfo.VideoIndex;
				
				// Only the Action field is set on the outgoing info; every other field keeps the
				// value given by the S_ROULETTE_ACTION_INFO constructor.
				CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION(G);
				S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO(G);
				TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_MONEYSYNC.value();
				SendMsg.Set(TempInfo);
				G.g_GameSocket.SendUserMsg(SendMsg);
				
				// Play Sound
				G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_ROOM_JOIN.value());

				if ( G.g_MyUserInfo.LobbyStatus[0] == 0 )
					G.App.m_CControlManager.SetVideoEnable(false);
				else
					G.App.m_CControlManager.SetVideoEnable(true);

				// Play Video
				G.App.m_CControlManager.VideoStop();
				G.App.m_CControlManager.VideoPlay(G.DF_VIDEO_ONE_PLAY_NAME,G.DF_VIDEO_SEEK_START,true);
				break;
			case -2:
				G.App.showMsgBox(R.string.ROOM_DISABLE);
				break;
			case -1:
				G.App.showMsgBox(R.string.ROOM_DISABLE);
				break;
			case -4:
				G.App.showMsgBox(R.string.USER_POSITION_MATCH);
				break;
			case -5:
				G.App.showMsgBox(R.string.USER_POSITION_MATCH);
				break;
			case -7:
				G.App.showMsgBox(R.string.ROOM_FULL);
				break;
			default:
				break;
			}
			
			// Cleared for every flag, including failures and unknown values.
			G.g_bButtonNoTouch = false;
		}
		else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_MAKEROOM_RESULT.value() ) {
		
			CSERVER_MSG_MAKEROOM_RESULT pmsg = new CSERVER_MSG_MAKEROOM_RESULT(G);
			pmsg.Get(lpdata,size);

			int flag = pmsg.GetFlag();
			ROOM_CLIENT_INFO srcInfo = pmsg.GetInfo();

			GD.LOG("TCP", "SERVER_MSG_MAKEROOM_RESULT Flag " + flag);
			
			// Same success path as the join-room reply; only the failure codes differ, with -1 and
			// -2 here.
			switch ( flag ) {
			case 1:
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_PLAYING);
				G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.BettingChipInfoReset();

				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.RoomNum = srcInfo.RoomNum;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.PlayStatus = srcInfo.PlayStatus;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.PlayerCount = srcInfo.PlayerCount;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.WaitUserCount = srcInfo.WaitUserCount;
				G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.VideoIndex = srcInfo.VideoIndex;
				
				CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION(G);
				S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO(G);
				TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_MONEYSYNC.value();
				SendMsg.Set(TempInfo);
				G.g_GameSocket.SendUserMsg(SendMsg);
				
				// Play Sound
				G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_ROOM_JOIN.value());

				if ( G.g_MyUserInfo.LobbyStatus[0] == 0 )
					G.App.m_CControlManager.SetVideoEnable(false);
				else
					G.App.m_CControlManager.SetVideoEnable(true);
				
				// Play Video
				G.App.m_CControlManager.VideoStop();
				G.App.m_CControlManager.VideoPlay(G.DF_VIDEO_ONE_PLAY_NAME,G.DF_VIDEO_SEEK_START,true);
				break;
			case -1:
				G.App.showMsgBox(R.string.ROOM_DISABLE);
				break;
			case -2:
				G.App.showMsgBox(R.string.USER_POSITION_MATCH);
				break;
			default:
				break;
			}
			
			// Cleared for every flag, as in the join-room branch.
			G.g_bButtonNoTouch = false;
		}
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_SETPLAYUSER_RESULT.value() ) {
		
			CSERVER_MSG_SETPLAYUSER_RESULT pmsg = new CSERVER_MSG_SETPLAYUSER_RESULT(G);
			pmsg.Get(lpdata,size);
			
			int flag = pmsg.GetFlag();

			GD.LOG("TCP", "SERVER_MSG_SETPLAYUSER_RESULT Flag " + flag);
			
			// Flag 1 and unknown flags are silent; only the listed failures show a message.
			switch ( flag ) {
			case 1:
				break;
			case -2:
				G.App.showMsgBox(R.string.JOIN_MIN);
				break;
			case -3:
				G.App.showMsgBox(R.string.USER_POSITION_MATCH);
				break;
			case -5:
				G.App.showMsgBox(R.string.USER_POSITION_MATCH);
				break;
			default:
				break;
			}
		}
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_JOIN_ROOMUSERINFO.value() ) {
			
			CSERVER_MSG_JOIN_ROOMUSERINFO pmsg = new CSERVER_MSG_JOIN_ROOMUSERINFO(G);
			pmsg.Get(lpdata,size);

			PLAY_JOIN_USER_INFO pUserInfo = pmsg.GetInfo();
			
			// The money field is narrowed with an int cast before it is handed to the seat.
			G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.UpdatePlayer(pUserInfo.PlayNum,(int)pUserInfo.Money);
		}
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_SET_PLAYUSERINFO.value() ) {

			CSERVER_MSG_SET_PLAYUSERINFO pmsg = new CSERVER_MSG_SET_PLAYUSERINFO(G);
			pmsg.Get(lpdata,size);
			
			SET_PLAY_USER_INFO pUserInfo = pmsg.GetInfo();
			
			// The seat is applied only when the lounge list knows the room number; otherwise the
			// packet is dropped. When applied, the seat also becomes m_MyPlayerIndex.
			ROOM_CLIENT_INFO RoomInfo = G.g_pGame.m_CPlay.m_CLoungeView.GetRoomInfo(pUserInfo.RoomNum);
			if ( RoomInfo != null ) {
				G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex = pUserInfo.PlayerNum;
				G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.UpdatePlayer(pUserInfo.PlayerNum,(int)pUserInfo.Money);
			}
		}
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_ALL_ROOMUSERINFO.value() ) {
			
			CSERVER_MSG_ALL_ROOMUSERINFO pmsg = new CSERVER_MSG_ALL_ROOMUSERINFO(G);
			pmsg.Get(lpdata,size);
			
			int Count = pmsg.GetUserCount();
			
			ROOM_USER_INFO pUserInfo;
			
			// The player table is cleared before the loop, so any seat missing from this packet
			// disappears.
			G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.Reset();
			
			for ( i = 0; i < Count; i++ ) {
				
				// AddGet1 is called before each GetUserInfo, once for each user the packet
				// reports.
				pmsg.AddGet1();
				pUserInfo = pmsg.GetUserInfo();
				
				G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.AddPlayer(pUserInfo.PNum,pUserInfo);
				
				CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(pUserInfo.PNum);
				if ( pPlayer != null ) {
					// The seat marked as one's own, with a valid slot id, becomes m_MyPlayerIndex.
					// If no seat is marked, the previous index stays.
					if ( pPlayer.m_nSlotId != -1 && pPlayer.m_bOneSelf ) {
						G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex = pPlayer.m_nSlotId;
					}
				}
			}
		}
        else if ( signal == SocketDefine.COMM_MSG.ROULETTE_MSG_FIRST_SETUP.value() ) {
			
			CROULETTE_MSG_FIRST_SETUP pmsg = new CROULETTE_MSG_FIRST_SETUP(G);
			// Three limit tiers are copied only when Get succeeds, so info must hold three
			// entries, each with G.MAX_BET_TYPE_COUNT bet amounts. G.g_LobbyIndex later selects
			// one of these tiers in the money-sync branch.
			if ( pmsg.Get(lpdata,size) ) {
				
				S_ROULETTE_GAME_SETUP_INFO[] info = pmsg.GetInfo();
				
				for ( int LNum = 0; LNum < 3; LNum++ ) {
					
					G.g_MinMaxSetup[LNum].MaxLimit = info[LNum].MaxLimit;
					G.g_MinMaxSetup[LNum].MinLimit = info[LNum].MinLimit;
					
					for ( i = 0; i < G.MAX_BET_TYPE_COUNT; i++ )
						G.g_MinMaxSetup[LNum].BetTypeMoney[i] = info[LNum].BetTypeMoney[i];
				}
			}		
		}
        else if ( signal == SocketDefine.COMM_MSG.ROULETTE_MSG_GAME_PLAY_INFO.value() ) {
			
			CROULETTE_MSG_GAME_PLAY_INFO pmsg = new CROULETTE_MSG_GAME_PLAY_INFO(G);
			pmsg.Get(lpdata,size);
			
			S_ROULETTE_GAME_PLAY_INFO info = pmsg.GetInfo();
			
			if ( info.CurState == GD.E_SERVER_GAME_STATE.GAME_PROCESS_STEP_READY.value() ) {
				// nothing to do while the server is ready
			}
			else if ( info.CurState == GD.E_SERVER_GAME_STATE.GAME_PROCESS_STEP_BETTING.value() ) {
				
				// BetTime is divided by 1000, and betting is joined only when the result is below
				// 17.0 (20 minus 3). A value of 12000 gives 12.0, which restarts betting with
				// m_fBetTime 12.0. A value of 18500 gives 18.5, which only shows the wait toast.
				float fBetTime = (float)info.BetTime/(float)1000;
				if ( fBetTime < (20.0F-3.0F) ) {
				
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.ResetPlay();
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.SetRuleState(CRouletteRule.E_ROULETTE_RULE.E_RULE_BETTING);
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_fBetTime = fBetTime;
				}
				else {				
					G.App.showToast(R.string.PLAY_WAIT);
				}
			}
			else if ( info.CurState == GD.E_SERVER_GAME_STATE.GAME_PROCESS_STEP_PLAY_READY.value() ) {
			
				// The later server states all show the same wait toast and change nothing locally.
				G.App.showToast(R.string.PLAY_WAIT);
			}
			else if ( info.CurState == GD.E_SERVER_GAME_STATE.GAME_PROCESS_STEP_PLAY.value() ) {
			
				G.App.showToast(R.string.PLAY_WAIT);
			}
			else if ( info.CurState == GD.E_SERVER_GAME_STATE.GAME_PROCESS_STEP_RESULT.value() ) {
			
				G.App.showToast(R.string.PLAY_WAIT);
			}
		}
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_OUT_ROOMUSERINFO.value() ) {
			
			CSERVER_MSG_OUT_ROOMUSERINFO pmsg = new CSERVER_MSG_OUT_ROOMUSERINFO(G);
			pmsg.Get(lpdata,size);
			
			S_ROOM_USERMOVEINFO pUserInfo = pmsg.GetMoveInfo();
			// If the departing seat is one's own, m_MyPlayerIndex is set to 65535 before deletion,
			// the same value used after leaving a room. An unknown seat number is ignored.
			CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(pUserInfo.PlayerNum);
			if ( pPlayer != null ) {

				if ( G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex == pPlayer.m_nSlotId )
					G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex = 65535;
				
				if ( G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.DeletePlayer(pUserInfo.PlayerNum) )
					GD.LOG("TCP", "success : SERVER_MSG_OUT_ROOMUSERINFO PNum " + pUserInfo.PlayerNum);
				else
					GD.LOG("TCP", "error : SERVER_MSG_OUT_ROOMUSERINFO PNum " + pUserInfo.PlayerNum);
			}
		}
        else if ( signal == SocketDefine.COMM_MSG.ROULETTE_MSG_GAME_START.value() ) {
			
			CROULETTE_MSG_GAME_START pmsg = new CROULETTE_MSG_GAME_START(G);
			pmsg.Get(lpdata,size);
			
			S_ROULETTE_GAME_FIRST_INFO TempInfo = pmsg.GetInfo();
			
			CPlayer pPlayer;
			
			// All seven slots are checked, and every occupied slot takes its CurMoney entry. The
			// two branches differ only in the logged text.
			for ( i = 0; i < 7; i++ ) {
				
				pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(i);
				if ( pPlayer != null && pPlayer.m_nSlotId != -1 ) {
					if ( i == G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex ) {
						pPlayer.m_nGameMoney = TempInfo.CurMoney[i];
						GD.LOG("TCP", "ROULETTE_MSG_GAME_START My PNum " + i + " Money " + TempInfo.CurMoney[i]);
					}
					else {
						pPlayer.m_nGameMoney = TempInfo.CurMoney[i];
						GD.LOG("TCP", "ROULETTE_MSG_GAME_START User PNum " + i + " Money " + TempInfo.CurMoney[i]);
					}
				}
			}
	    	
			// After the money update, one's own seat reports its bets. The chip manager's
			// position-type count sizes the betting packet, and the packet is sent only if Set
			// accepts that count.
			int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
			pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
			if ( pPlayer != null ) {
				
		    	int PosTypeCount = pPlayer.m_CChipManager.GetPosTypeCount();
		    	
				CROULETTE_MSG_BETTING_INFO SendMsg = new CROULETTE_MSG_BETTING_INFO(G);
	
				if ( SendMsg.Set(PNum,PosTypeCount) ) {
				
					// The chip manager writes its totals into the packet before it is sent.
					pPlayer.m_CChipManager.SendTotalBetMoney(SendMsg);
					G.g_GameSocket.SendUserMsg(SendMsg);
				}
			}
		}
        else if ( signal == SocketDefine.COMM_MSG.ROULETTE_MSG_ACTION_RESULT.value() ) {
			
			CROULETTE_MSG_ACTION_RESULT pmsg = new CROULETTE_MSG_ACTION_RESULT(G);
			pmsg.Get(lpdata,size);
			
			S_ROULETTE_ACTION_INFO TempInfo = pmsg.GetInfo();
			
			// Sub-actions are distinguished by Action; an action that matches none of the branches
			// is ignored.
			if ( TempInfo.Action == SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_BETSTART.value() ) {
				
				GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_ACTION_BETSTART");
				
				G.g_pGame.m_CPlay.m_CPlayView.m_CRule.ResetPlay();
				G.g_pGame.m_CPlay.m_CPlayView.m_CRule.SetRuleState(CRouletteRule.E_ROULETTE_RULE.E_RULE_BETTING);
			}
			else if ( TempInfo.Action == SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_DEAL.value() ) {
				
				GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_ACTION_DEAL Flag " + TempInfo.SubFlag1);
				
				// DEAL changes only the wheel-ready flag, and only when it names one's own seat.
				// SubFlag1 equal to 1 sets the flag, and any other value clears it.
				if ( G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex == TempInfo.PlayIndex ) {
					if ( TempInfo.SubFlag1 == 1 )
						G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = true;
					else
						G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
				}
			}
			else if ( TempInfo.Action == SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_TURN.value() ) {
			
				GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_ACTION_TURN WheelNum " + TempInfo.SubFlag2);
				
				// TURN clears both betting queues, stores SubFlag2 as the wheel target, sets bet
				// time back to 20.0 and marks the spin ready. It then moves through SPIN_READY
				// into WHEEL, in that order, and disables the play, betting and back buttons.
				G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.m_TouchAreaQ.Reset();
				G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.m_BettingAreaQ.Reset();
				G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_nWheelTargetNum = TempInfo.SubFlag2;
				G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_fBetTime = 20.0F;
				G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = true;
				G.g_pGame.m_CPlay.m_CPlayView.m_CRule.SetRuleState(CRouletteRule.E_ROULETTE_RULE.E_RULE_SPIN_READY);
				G.g_pGame.m_CPlay.m_CPlayView.m_CRule.SetRuleState(CRouletteRule.E_ROULETTE_RULE.E_RULE_WHEEL);
				
				G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableButton(false);
				G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.SetEnableButton(false);
				G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableBackButton(false);
			}
			else if ( TempInfo.Action == SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_BET.value() ) {
			
				GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_ACTION_BET BetMoney " + TempInfo.SubFlag2);																	
				
				int PNum = TempInfo.PlayIndex;
				int postype = TempInfo.SubFlag1;
				int BetType = TempInfo.SubFlag2;
				int TotalBetMoney = TempInfo.SubFlag3;
				
				// SubFlag2 is a bet type that the rule converts to an amount, and an amount of 0
				// or less drops the action. SubFlag3 carries the seat's new total.
				int BetMoney = G.g_pGame.m_CPlay.m_CPlayView.m_CRule.GetBetMoney(BetType);
				if ( BetMoney > 0 ) {
					
					CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
					if ( pPlayer != null ) {

						// Only other players' bets are applied here, and one's own seat is
						// skipped. The total, sound and emotion are updated only if BettingChip
						// succeeds.
						if ( !pPlayer.m_bOneSelf ) {
							if ( G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.BettingChip(PNum,postype,BetMoney) ) {
	
								pPlayer.m_nBetMoney = TotalBetMoney;
								// Play Sound
								G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_CHIP_BET.value());
								pPlayer.m_CEmotion.SetEmotion(CEmotion.E_EMOTION_STATE.E_EMOTION_BLUE);
							}
						}
					}
				}
			}
			else if ( TempInfo.Action == SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_CLEAR.value() ) {
				
				GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_ACTION_CLEAR");
				
				int PNum = TempInfo.PlayIndex;
				
				CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
				if ( pPlayer != null ) {
					// CLEAR resets another player's chips and sets their total bet to zero; one's
					// own seat is skipped.
					if ( !pPlayer.m_bOneSelf ) {
						pPlayer.m_CChipManager.ResetPlay();
						pPlayer.m_nBetMoney = 0;
						pPlayer.m_CEmotion.SetEmotion(CEmotion.E_EMOTION_STATE.E_EMOTION_BLUE);
					}
				}
			}
			else if ( TempInfo.Action == SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_REPEAT.value() ) {
			
				GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_ACTION_REPEAT BetMoney " + TempInfo.SubFlag2);
				
				int PNum = TempInfo.PlayIndex;
				
				CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
				if ( pPlayer != null ) {
					if ( !pPlayer.m_bOneSelf ) {
					
						pPlayer.m_nBetMoney = TempInfo.SubFlag2;
						pPlayer.m_CEmotion.SetEmotion(CEmotion.E_EMOTION_STATE.E_EMOTION_BLUE);
						
						// Chips are loaded only for a seat that has both a slot and a slot box.
						// The x position starts at -186 and steps by 80 per box, so box 2 sits at
						// -26, and y is fixed at 191.
						if ( pPlayer.m_nSlotId != -1 && pPlayer.m_nSlotBoxId != -1 ) {

							float x = -186.0F + 80.0F * pPlayer.m_nSlotBoxId;
							float y = 191.0F;
							
							// Load the repeated chips at the player's slot box
							if ( pPlayer.m_CChipManager.BettingChipLoad(false,pPlayer.m_nSlotId,-1,true,x,y) == true ) {
								
								GD.LOG("TCP", " SlotBoxId " + pPlayer.m_nSlotBoxId + " Money " + pPlayer.m_nGameMoney + " Bet " + pPlayer.m_nBetMoney);
							}
						}
					}
				}
			}
			else if ( TempInfo.Action == SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_UNDO.value() ) {
			
				GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_ACTION_UNDO BetMoney " + TempInfo.SubFlag2);
				
				int PNum = TempInfo.PlayIndex;
				
				CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
				if ( pPlayer != null ) {
					if ( !pPlayer.m_bOneSelf ) {
					
						// UNDO only takes the new total from SubFlag2; the chips themselves are
						// not reloaded in this branch.
						pPlayer.m_nBetMoney = TempInfo.SubFlag2;
						pPlayer.m_CEmotion.SetEmotion(CEmotion.E_EMOTION_STATE.E_EMOTION_BLUE);
					}
				}
			}
		}
        else if ( signal == SocketDefine.COMM_MSG.ROULETTE_MSG_RESULT_INFO.value() ) {
			
			CROULETTE_MSG_RESULT_INFO pmsg = new CROULETTE_MSG_RESULT_INFO(G);
			pmsg.Get(lpdata,size);
			
			S_ROULETTE_RESULT_INFO TempInfo = pmsg.GetInfo();
			
			CPlayer pPlayer;
			
			// Each occupied slot of the seven takes its CurMoney entry, cast to int, as
			// m_nResultMoney; m_nGameMoney is not changed here.
			for ( i = 0;i < 7; i++ ) {
				pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(i);
				if ( pPlayer != null ) {
					if ( pPlayer.m_nSlotId != -1 ) {
		
						pPlayer.m_nResultMoney = (int)TempInfo.CurMoney[i];
						if ( G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex == i ) {
							GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_MSG_RESULT_INFO My " + i + " ResultMoney " + pPlayer.m_nResultMoney);
						}
						else {
							GD.LOG("TCP", "ROULETTE_MSG_ACTION_RESULT : ROULETTE_MSG_RESULT_INFO PNum " + i + " ResultMoney " + pPlayer.m_nResultMoney);
						}
					}
			    }
			}
        }
        else if ( signal == SocketDefine.COMM_MSG.COMM_MSG_ANTENA_CHECK.value() ) {

    	    long CTM = System.currentTimeMillis();
		    // The clock is set to now when it is unset or ahead of now, so the first check gives a
		    // gap of 0. Status is the elapsed milliseconds divided by 200 and capped at 4: 650 ms
		    // gives 3, and 1200 ms gives 6, which is capped to 4.
		    if ( G.g_PingCheckClock == 0 || G.g_PingCheckClock > CTM ) {
		    	G.g_PingCheckClock = CTM;
		    }
		    
		    long Gap = CTM - G.g_PingCheckClock;
		    G.g_PingCheckStatus = (int)(Gap/200L);
		    if ( G.g_PingCheckStatus > 4 )
		    	G.g_PingCheckStatus = 4;
		    
            GD.LOG("Antena Check : ", "Ping " + Gap + " " + G.g_PingCheckStatus);	
		    
		    // Seat pings are updated only while playing. One's own seat takes the local status,
		    // and if Get succeeds, every other occupied seat takes its m_PingCheck entry after
		    // AddGet(i).
		    if ( G.g_pGame.m_CPlay.GetPlayState() == CPlayDefine.E_PLAY_STATE.E_PLAY_PLAYING ) {
		    	
		    	int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
		    	CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
                if ( pPlayer != null ) {
			    	
                    pPlayer.m_nPing = G.g_PingCheckStatus;
                }
			    	
                CCOMM_MSG_ANTENA_CHECK pmsg = new CCOMM_MSG_ANTENA_CHECK(G);
                if ( pmsg.Get(lpdata,size) ) {

			    	for ( i = 0; i < 7; i++ ) {
			    		pmsg.AddGet(i);
			    		
			    		pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(i);
				    	if ( pPlayer != null ) {
				    		if ( pPlayer.m_nSlotId != -1 && !pPlayer.m_bOneSelf ) {		    		
				    			pPlayer.m_nPing = pmsg.m_PingCheck[i];
			    			}
			    		}
			    	}
                }
		    }
        }
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_MONEY_SYNC.value() ) {
			
			CSERVER_MSG_MONEY_SYNC pmsg = new CSERVER_MSG_MONEY_SYNC(G);
			// The user money and the channel display are updated even when no seat is held.
			// SubFlag 0 and 1 both overwrite the seat's game money, while other values leave it
			// unchanged.
			if ( pmsg.Get(lpdata,size) ) {
			
				MONEY_SYNC_INFO TempInfo = pmsg.GetInfo();
				
				G.g_MyUserInfo.Money = TempInfo.Money;
		    		
				G.g_pGame.m_CPlay.m_CChannelView.UpdateMoney();
				
				int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;

				CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
				if ( pPlayer != null ) {

					GD.LOG("TCP", "SERVER_MSG_MONEY_SYNC PNum " + PNum + " GameMoney " + TempInfo.Money);

		    		if ( TempInfo.SubFlag == 0 ) {
		  		    	pPlayer.m_nGameMoney = TempInfo.Money;
		  		    	GD.LOG("TCP", "SERVER_MSG_MONEY_SYNC Flag 0 PNum " + PNum + " Money " + TempInfo.Money);
		    		}
		    		else if ( TempInfo.SubFlag == 1 ) {
		  		    	pPlayer.m_nGameMoney = TempInfo.Money;
		  		    	GD.LOG("TCP", "SERVER_MSG_MONEY_SYNC Flag 1 PNum " + PNum + " Money " + TempInfo.Money);
		    		}
		    			 		    	
		    		int CurMoney = pPlayer.m_nGameMoney;
		    		int MinMoney = G.g_MinMaxSetup[G.g_LobbyIndex].MinLimit;
		    	}
			}
        }
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_OUTROOM_RESULT.value() ) {
			
			CSERVER_MSG_OUTROOM_RESULT pmsg = new CSERVER_MSG_OUTROOM_RESULT(G);
			pmsg.Get(lpdata,size);
			
			int Ret = pmsg.GetFlag();
		
			GD.LOG("TCP", "SERVER_MSG_OUTROOM_RESULT Flag " + Ret);
		
			switch ( Ret ) {
			// Flags 2 and 1 share the leave path. One's own seat money is copied back into the
			// user record, the state returns to the lounge, m_MyPlayerIndex becomes 65535, and the
			// video is stopped and hidden.
			case 2:
			case 1:
				int nGameMoney = 0;
		    	
		    	CPlayer pOneSelfPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
		    	if ( pOneSelfPlayer != null ) {
		    		nGameMoney = pOneSelfPlayer.m_nGameMoney;
		    		G.g_MyUserInfo.Money = nGameMoney;
		    		G.g_pGame.m_CPlay.m_CChannelView.UpdateMoney();
		    	}
		    	
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_LOUNGE);
				G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex = 65535;
				
				// Stop Play Video
				G.App.m_CControlManager.VideoStop();
				G.App.m_CControlManager.VideoHide();
				G.App.m_CControlManager.VideoInVisible();
				
				// With zero money, or when no own seat is found, nGameMoney stays 0 and the client
				// also sends a request to leave the lobby.
				if ( nGameMoney == 0 ) {
					CCLIENT_MSG_OUT_LOBBY SendMsg = new CCLIENT_MSG_OUT_LOBBY(G);
					LOBBY_OUT_INFO TempInfo = new LOBBY_OUT_INFO(G);
					
					SendMsg.Set(TempInfo);
					G.g_GameSocket.SendUserMsg(SendMsg);
				}
			break;
			// The listed failures show a toast, and unknown flags do nothing.
			case -2:
				G.App.showToast(R.string.USER_POSITION_MATCH);
				break;
			case -3:
				G.App.showToast(R.string.USER_POSITION_MATCH);
				break;
			case -4:
				G.App.showToast(R.string.USER_POSITION_MATCH);
				break;
			default:
				break;
			}
			
			// Cleared for every flag, including failures and unknown values.
			G.g_bButtonNoTouch = false;
		}
        else if ( signal == SocketDefine.COMM_MSG.SERVER_MSG_BUY_COIN.value() ) {
			
			CSERVER_MSG_BUY_COIN pmsg = new CSERVER_MSG_BUY_COIN(G);
			pmsg.Get(lpdata,size);
			
			BUY_COIN_INFO info = pmsg.GetInfo();
			
			// The bought amount is added to the channel credit, the user info is refreshed, and
			// the amount is then shown in an alert.
			G.g_pGame.m_CPlay.m_CChannelView.AddCredit(info.nMoney);
			G.g_pGame.m_CPlay.m_CChannelView.UpdateUserInfo();
			
			G.App.Alert("You have received " + String.valueOf(info.nMoney) + "P in Game Money.");
			
			G.g_bButtonNoTouch = false;
		}
	}
}
