/*
 * Drives a lounge screen that shows a horizontally scrolling row of roulette tables, each labelled
 * with its player count out of 7 and up to seven seat marks. A list of room records, capped at
 * 100, is filled by AddRoom and AddBlinkRoom, patched by UpdateRoom and shrunk by DeleteRoom.
 * m_nRoomId is the list index of the table centred on screen. The arrow buttons set
 * m_nTargetRoomId and start m_CObjectMove toward that table's offset, and Update commits the index
 * once the movement stops. Tapping the centred table sends a join or make-room message, and the
 * lobby button sends a lobby-out message. OneInit creates the buttons and font that Render,
 * UpdateTouch and Click use, then calls Reset.
 */
package com.priredex.roulette.view;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.BtnNode.E_BTNEVENT_TYPE;
import com.priredex.noli.utils.CMyFont;
import com.priredex.noli.utils.CMyList;
import com.priredex.noli.utils.typedefine.E_FONT_FORMAT;
import com.priredex.noli.utils.typedefine.E_TOUCH_STATE;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;
import com.priredex.roulette.Resource.SoundDefine.E_SND_ID;
import com.priredex.roulette.UserStruct.LOBBY_OUT_INFO;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;
import com.priredex.roulette.UserStruct.ROOM_JOIN_INFO;
import com.priredex.roulette.UserStruct.ROOM_MAKE_INFO;
import com.priredex.roulette.UserStruct.ROOM_MOD_INFO;
import com.priredex.roulette.packet.CCLIENT_MSG_JOINROOM;
import com.priredex.roulette.packet.CCLIENT_MSG_MAKEROOM;
import com.priredex.roulette.packet.CCLIENT_MSG_OUT_LOBBY;
import com.priredex.roulette.play.CObjectMove;

import javax.microedition.khronos.opengles.GL11;

public class CLoungeView {
	// Player mark offsets on a table
	final D3DXVECTOR3 DF_TABLE_PLAYER_A = new D3DXVECTOR3(0f,-77f, 0.0f);
	final D3DXVECTOR3 DF_TABLE_PLAYER_B = new D3DXVECTOR3(130f,-66f, 0.0f);
	final D3DXVECTOR3 DF_TABLE_PLAYER_C = new D3DXVECTOR3(-130f,-66f, 0.0f);
	final D3DXVECTOR3 DF_TABLE_PLAYER_D = new D3DXVECTOR3(172f,38f, 0.0f);
	final D3DXVECTOR3 DF_TABLE_PLAYER_E = new D3DXVECTOR3(-172f,38f, 0.0f);
	final D3DXVECTOR3 DF_TABLE_PLAYER_F = new D3DXVECTOR3(76f,92f, 0.0f);
	final D3DXVECTOR3 DF_TABLE_PLAYER_G = new D3DXVECTOR3(-76f,92f, 0.0f);
	
	private GD G=null;
	
	// Object Instance
	public CMyList<ROOM_CLIENT_INFO> m_RoomList=null;
	public CObjectMove m_CObjectMove=null;
	/**
	 * List index of the table currently centred; it is changed only in Update after a scroll
	 * finishes, or set to zero by ResetRoom.
	 */
	public int m_nRoomId=0;
	/**
	 * Index the scroll is heading to; while it differs from m_nRoomId a move started by Click is
	 * still pending.
	 */
	public int m_nTargetRoomId=0;
	CMyFont m_CRoomPlayerCountFont=null;
	
	public CLoungeView(GD g)
	{
		G = g;
		
		if(m_RoomList==null)
		{
			// Room 정보 리스트 (최대 100개)
			m_RoomList = new CMyList<ROOM_CLIENT_INFO>(G, null, 100, false);
		}		
		
		if(m_CObjectMove==null) m_CObjectMove = new CObjectMove(G);
		
		m_CRoomPlayerCountFont = new CMyFont(G);
	}

	/**
	 * Creates the four lounge buttons, half-transparent when enabled, and turns off the click
	 * sound on the two arrows. The arrows play SND_ROOM_MOVE_BUTTON themselves in Click, and only
	 * when a scroll really starts.
	 */
	public void OneInit() {
		G.g_pGame.CreateButton(
				E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOM.value(),
				E_IMG_ID.IMG_LOUNGE_TABLE_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE); // 기본 사각형 버튼	
		
		G.g_pGame.CreateButton(
				E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT.value(),
				E_IMG_ID.IMG_LOUNGE_TABLELIST_BUTTON_LEFT.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE); // 기본 사각형 버튼
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT.value()].SetEnableColor(1f, 1f, 1f, 0.5f);
		
		G.g_pGame.CreateButton(
				E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT.value(),
				E_IMG_ID.IMG_LOUNGE_TABLELIST_BUTTON_RIGHT.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE); // 기본 사각형 버튼
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT.value()].SetEnableColor(1f, 1f, 1f, 0.5f);
		
		G.g_pGame.CreateButton(
				E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_LOBBY.value(),
				E_IMG_ID.IMG_LOUNGE_BUTTON_LOBBY.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE); // 기본 사각형 버튼
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT.value()].SetSound(false);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT.value()].SetSound(false);
		
		
		// Font Create
		m_CRoomPlayerCountFont.Init(
				E_IMG_ID.IMG_LOUNGE_TABLE_NUMBER.value(),
				1f, 1f, 
				E_FONT_FORMAT.DT_LEFT.value()|E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_NORMAL);

		
		Reset();		
	}
	
	/**
	 * Restarts the scroll mover as well as clearing the room list; ResetRoom alone leaves the
	 * scroll position untouched.
	 */
	public void Reset() 
	{
		m_CObjectMove.Init();
		
		ResetRoom();
	}
	
	public void ResetRoom() {
		m_RoomList.Reset();
		
		m_nRoomId = 0;
		m_nTargetRoomId = 0;
	}
	
	public boolean AddRoom() 
	{
		return AddRoom(null);
	}
	
	/**
	 * Returns false without adding when the list already holds 100 rooms. A null node appends a
	 * fresh ROOM_CLIENT_INFO; otherwise the given object itself is stored.
	 */
	public boolean AddRoom(ROOM_CLIENT_INFO node) 
	{
		boolean bResult=true;
		ROOM_CLIENT_INFO pRoomInfo=null;
		
		// 버그 또는 이상한 정보가 왔을시에...
		if (m_RoomList.GetSize() >= 100) 
		{
			bResult = false;
		} 
		else 
		{
			if (node == null)
				pRoomInfo = new ROOM_CLIENT_INFO(G);
			else
				pRoomInfo = node;
	
			m_RoomList.Add(pRoomInfo);
		}

		return bResult;
	}
	
	/**
	 * Appends a placeholder room whose RoomNum is -1, under the same 100-room cap.
	 * GetBlinkRoomCount counts these, and selecting one in Click falls through to a make-room
	 * request.
	 */
	public boolean AddBlinkRoom() 
	{
		boolean bResult=true;

		// 버그 또는 이상한 정보가 왔을시에...
		if (m_RoomList.GetSize() >= 100) 
		{
			bResult = false;
		} 
		else 
		{
			ROOM_CLIENT_INFO pRoomInfo = new ROOM_CLIENT_INFO(G);
			pRoomInfo.Reset();
			pRoomInfo.RoomNum = -1;
			
			m_RoomList.Add(pRoomInfo);
		}

		return bResult;
	}
	
	/**
	 * Removes only the first room with a matching number and reports whether one was found.
	 */
	public boolean DeleteRoom(int RoomNum) {
		boolean bFind = false;

		for (int i = 0; i < m_RoomList.GetSize(); i++) {
			ROOM_CLIENT_INFO pRoomInfo = m_RoomList.GetAt(i);

			if (pRoomInfo.RoomNum == RoomNum) {
				m_RoomList.Remove(i);
				bFind = true;
				break;
			}
		}

		return bFind;
	}
	
	/**
	 * Copies play status, player count, waiting count and video index onto the stored room with
	 * the same number. It returns false for a null node or an unknown room, and changes nothing in
	 * that case.
	 */
	public boolean UpdateRoom(ROOM_MOD_INFO node)
	{
		boolean bResult=false;
		
		if(node!=null)
		{
			ROOM_CLIENT_INFO pRoomInfo = GetRoomInfo(node.RoomNum);
			
			if(pRoomInfo!=null)
			{
				pRoomInfo.PlayStatus = node.PlayStatus;
				pRoomInfo.PlayerCount = node.PlayerCount;
				pRoomInfo.WaitUserCount = node.WaitUserCount;
				pRoomInfo.VideoIndex = node.VideoIndex;
				
				bResult = true;
			}
		}
		
		return bResult;
	}
	
	/**
	 * True when at least one room has seated plus waiting users below the 7-seat limit; an empty
	 * list gives false.
	 */
	public boolean IsJoinRoom()
	{
		boolean bFound=false;
		
		for(int i=0; i<m_RoomList.GetSize(); i++)
		{
			ROOM_CLIENT_INFO pRoomInfo = m_RoomList.GetAt(i);
			// 7 = max players per table
			if(pRoomInfo.PlayerCount+pRoomInfo.WaitUserCount<7)
			{
				bFound = true;
				break;
			}
		}
		
		return bFound;
	}
	
	public int GetBlinkRoomCount()
	{
		int count = 0;

		for (int i = 0; i < m_RoomList.GetSize(); i++) {
			ROOM_CLIENT_INFO pRoomInfo = m_RoomList.GetAt(i);
			if (pRoomInfo.RoomNum == -1) {
				++count;
			}
		}

		return count;
	}
	
	/**
	 * Amounts to the RoomNum at index m_nRoomId, or -1 when the index is outside the list, the
	 * list is empty, or the entry is a placeholder.
	 */
	public int GetRoomNum()
	{
		int room_num=-1;
		
		for(int i=0; i<m_RoomList.GetSize(); i++)
		{
			ROOM_CLIENT_INFO pRoomInfo = m_RoomList.GetAt(i);
			if(m_nRoomId==i)
			{
				room_num=pRoomInfo.RoomNum;
				break;
			}
		}
		
		return room_num;
	}
	
	/**
	 * Returns the first room with a matching number, or null when none matches.
	 */
	public ROOM_CLIENT_INFO GetRoomInfo(int RoomNum) {
		boolean bFind = false;
		ROOM_CLIENT_INFO pRoomInfo=null;

		for (int i = 0; i < m_RoomList.GetSize(); i++) {
			pRoomInfo = m_RoomList.GetAt(i);
			if (pRoomInfo.RoomNum == RoomNum) {
				bFind = true;
				break;
			}
		}

		if (bFind == false) {
			pRoomInfo = null;
		}

		return pRoomInfo;
	}
	
	/**
	 * The index is committed only when the mover has stopped at the target. Truncating
	 * (x+1)/spacing maps the stop position back to a list index, and the +1 absorbs a float result
	 * just under a whole multiple. For example, with a spacing of 400, x=799.6 gives
	 * 800.6/400≈2.0015, which becomes 2, while x=799.6 without the +1 would give 1.
	 */
	public void Update(long nTime, float fElapsedTime) 
	{		
		m_CObjectMove.Update(nTime, fElapsedTime);
		if(m_CObjectMove.IsMove()==false)
		{
			if(m_nTargetRoomId==(int)((m_CObjectMove.m_vPos.x+1) / (G.DF_ROOM_MOVE_TARGET_POS.x)))
			{
				m_nRoomId = m_nTargetRoomId;
			}
		}
	}

	/**
	 * Draws in layers: the background, then each table with its counts and seat marks, then the
	 * curtain over them, then the buttons on top.
	 */
	public void Render(GL11 gl, long nTime, float fElapsedTime) {

		int renderid = 0;
		float fSplit = 0;
		ROOM_CLIENT_INFO pRoomInfo;
		CDX_Sprite pSprite=null;
		D3DXVECTOR3 vMarkPos=null;
		
		G.g_pGame.RenderSP(gl, E_IMG_ID.IMG_LOUNGE_BG.value());
		
		// Table
		for(int i=0; i<m_RoomList.GetSize(); i++)
		{
			pRoomInfo = m_RoomList.GetAt(i);
			
			// The rollover image is used only for the centred table while the room button is held
			// and no scroll is running.
			if(m_CObjectMove.IsMove()==false
					&&
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOM.value()].IsDown(false)
					&&
				i==m_nRoomId)
			{
				renderid = E_IMG_ID.IMG_LOUNGE_TABLE_BUTTON_ROLLOVER.value();
			}
			else
			{
				renderid = E_IMG_ID.IMG_LOUNGE_TABLE_BUTTON.value();
			}
					
			// m_SPR_Image entries are shared sprites, so the position written here is read by the
			// following RenderSP call and by the count placement below.
			pSprite = G.g_pGame.m_SPR_Image[renderid];

			// Table
			pSprite.m_Position.x = -m_CObjectMove.m_vPos.x
					+ i * G.DF_ROOM_MOVE_TARGET_POS.x;
			
			// Skip tables outside the 800 px wide screen
			if(pSprite.m_Position.x>((800f/2f)+(pSprite.GetWidth()/2f))
					||
					pSprite.m_Position.x<-(((800f/2f)+(pSprite.GetWidth()/2f))))
			{
				continue;
			}
			
			G.g_pGame.RenderSP(gl, renderid);
			
			// Table Play Count/Max Count
			fSplit=17;			
			// Shows the seated count on the left, a slash in the middle and a fixed 7 on the
			// right, all at the table sprite's current y plus 17.
			m_CRoomPlayerCountFont.RenderNum(gl, pRoomInfo.PlayerCount, 
					pSprite.m_Position.x-30, pSprite.m_Position.y+fSplit);
			
			G.g_pGame.RenderSP(gl, E_IMG_ID.IMG_LOUNGE_TABLE_NUMBER_SLASH.value(), 
					pSprite.m_Position.x, 
					pSprite.m_Position.y+fSplit);
			
			m_CRoomPlayerCountFont.RenderNum(gl, 7,
					pSprite.m_Position.x+30, pSprite.m_Position.y+fSplit);

			// Table Player
			int player_count = pRoomInfo.PlayerCount + pRoomInfo.WaitUserCount;
			
			renderid = E_IMG_ID.IMG_LOUNGE_TABLE_PLAYER.value();
			pSprite = G.g_pGame.m_SPR_Image[renderid];
			for(int j=0; j<player_count; j++)
			{				
				if(j==0) vMarkPos = DF_TABLE_PLAYER_A;
				else if(j==1) vMarkPos = DF_TABLE_PLAYER_B;
				else if(j==2) vMarkPos = DF_TABLE_PLAYER_C;
				else if(j==3) vMarkPos = DF_TABLE_PLAYER_D;
				else if(j==4) vMarkPos = DF_TABLE_PLAYER_E;
				else if(j==5) vMarkPos = DF_TABLE_PLAYER_F;
				else if(j==6) vMarkPos = DF_TABLE_PLAYER_G;
				
				// Each mark is placed at its table's x plus the fixed seat offset; its y is the
				// offset alone.
				pSprite.m_Position.x = -m_CObjectMove.m_vPos.x
						+ i * G.DF_ROOM_MOVE_TARGET_POS.x + vMarkPos.x;	
				pSprite.m_Position.y = vMarkPos.y;
				
				G.g_pGame.RenderSP(gl, renderid);				
			}			
		}
		
		G.g_pGame.RenderSP(gl, E_IMG_ID.IMG_LOUNGE_CURTAIN.value());
		
		// Button Left Arrow
		if(m_nRoomId>0)	G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT.value()].SetVisible(true);
		else G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT.value()].SetVisible(false);		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT.value()].Render(gl);
		
		// Button Right Arrow
		if((m_nRoomId<m_RoomList.GetSize()-1))	G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT.value()].SetVisible(true);
		else G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT.value()].SetVisible(false);		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT.value()].Render(gl);
		
		// Button Lobby Button
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_LOBBY.value()].Render(gl);
	}
	
	/**
	 * All touch input is ignored while the web link view is open. The room button is not fed
	 * touches during a scroll, so the table cannot be pressed mid-move.
	 */
	public void UpdateTouch(E_TOUCH_STATE eTouchState, float pointx, float pointy) 
	{
		if(G.App.m_CWeb.m_bViewLinkOpenFlag==false)
		{
			if(m_CObjectMove.IsMove()==false) 
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOM.value()].Update(eTouchState, pointx, pointy);

			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_LOBBY.value()].Update(eTouchState, pointx, pointy);
		}
	}
	
	public void Click() 
	{
		if (G.App.m_CWeb.m_bViewLinkOpenFlag == false) 
		{
			int room_num=0;
			ROOM_CLIENT_INFO pRoomInfo = null;
			CCLIENT_MSG_JOINROOM SendMsg = null;
			CCLIENT_MSG_MAKEROOM SendMsg2 = null;
			ROOM_JOIN_INFO TempInfo = null;
			ROOM_MAKE_INFO TempInfo2 = null;
			
			// A join is requested only when the selected room has seated players, and waiting
			// users are not counted. An empty room, a placeholder or an out-of-range index instead
			// sends a make-room request for 7 players.
			if (m_CObjectMove.IsMove() == false
					&& G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOM
							.value()].IsUp(true)) {
				GD.LOG(getClass().getName(),"*** CLoungeView Click() E_BTNOBJ_LOUNGE_TABLE ***");

				room_num = GetRoomNum();

				if (room_num != -1) 
				{
					pRoomInfo = GetRoomInfo(room_num);
					
					if (pRoomInfo.PlayerCount > 0) 
					{
						{
							SendMsg = new CCLIENT_MSG_JOINROOM(G);
							TempInfo = new ROOM_JOIN_INFO(G);
							TempInfo.RoomNum = room_num;
							SendMsg.Set(TempInfo);
							G.g_GameSocket.SendUserMsg(SendMsg);
						}
					} 
					else 
					{
						SendMsg2 = new CCLIENT_MSG_MAKEROOM(G);
						TempInfo2 = new ROOM_MAKE_INFO(G);
						TempInfo2.MaxPlayerCount = 7;
						SendMsg2.Set(TempInfo2);
						G.g_GameSocket.SendUserMsg(SendMsg2);
					}
				} 
				else 
				{
					SendMsg2 = new CCLIENT_MSG_MAKEROOM(G);
					TempInfo2 = new ROOM_MAKE_INFO(G);
					TempInfo2.MaxPlayerCount = 7;
					SendMsg2.Set(TempInfo2);
					G.g_GameSocket.SendUserMsg(SendMsg2);
				}
				
				// Set after a room request is sent; BTNOBJ_BACK sets it the same way after the
				// lobby-out message.
				G.g_bButtonNoTouch = true;
			}

			// Left and right are chained with else-if, so only one scroll can start per call. Each
			// arrow is checked again against m_nRoomId so the target never leaves the list.
			if (G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_LEFT
					.value()].IsUp(true)) {
				GD.LOG(getClass().getName(),"*** CLoungeView Click() E_BTNOBJ_LOUNGE_TABLELIST_LEFT ***");
				if (m_CObjectMove.IsMove() == false && m_nRoomId > 0) {
					m_nTargetRoomId = m_nRoomId - 1;

					// The mover target is the table index times the spacing, the same value Update
					// divides back into an index.
					m_CObjectMove.SetTargetPotion(m_nTargetRoomId
							* (G.DF_ROOM_MOVE_TARGET_POS.x),
							G.DF_ROOM_MOVE_TARGET_POS.y);
					// room scroll speed
					m_CObjectMove.SetPosSpeed(1500f);

					G.g_pGame.PlaySound(E_SND_ID.SND_ROOM_MOVE_BUTTON.value());
				}
			} else if (G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT
					.value()].IsUp(true)) {
				GD.LOG(getClass().getName(),"*** CLoungeView Click() E_BTNOBJ_LOUNGE_ROOMLIST_RIGHT ***");
				if (m_CObjectMove.IsMove() == false
						&& m_nRoomId < m_RoomList.GetSize() - 1) {
					m_nTargetRoomId = m_nRoomId + 1;

					m_CObjectMove.SetTargetPotion(m_nTargetRoomId
							* (G.DF_ROOM_MOVE_TARGET_POS.x),
							G.DF_ROOM_MOVE_TARGET_POS.y);
					// room scroll speed
					m_CObjectMove.SetPosSpeed(1500f);

					G.g_pGame.PlaySound(E_SND_ID.SND_ROOM_MOVE_BUTTON.value());
				}
			}
			
			if (G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOUNGE_LOBBY
					.value()].IsUp(true)) 
			{
				GD.LOG(getClass().getName(),"*** CLoungeView Click() E_BTNOBJ_LOUNGE_LOBBY ***");
				
				BTNOBJ_BACK();
			}
		}
	}

	/**
	 * Sends an empty lobby-out message; it can also be called directly to leave the lounge without
	 * a button press.
	 */
	public void BTNOBJ_BACK() 
	{
		CCLIENT_MSG_OUT_LOBBY SendMsg = new CCLIENT_MSG_OUT_LOBBY(G);
		LOBBY_OUT_INFO TempInfo = new LOBBY_OUT_INFO(G);
		SendMsg.Set(TempInfo);
		G.g_GameSocket.SendUserMsg(SendMsg);		
		
		G.g_bButtonNoTouch = true;
	}
}
