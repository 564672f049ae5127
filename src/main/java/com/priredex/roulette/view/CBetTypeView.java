/*
 * Screen for choosing a betting tier. It creates four buttons, draws a background under them and
 * forwards touches to them. Click acts on the first released button. Back returns to the channel
 * screen. Each tier records a lobby index and, if the player's money meets that tier's minimum,
 * sends a join-lobby request. G.g_bButtonNoTouch is set once a request is sent, and while it is
 * set this screen sends no further requests and back does nothing.
 */
package com.priredex.roulette.view;

import com.priredex.noli.utils.BtnNode.E_BTNEVENT_TYPE;
import com.priredex.noli.utils.typedefine.E_TOUCH_STATE;
import com.priredex.roulette.CPlayDefine.E_PLAY_STATE;
import com.priredex.roulette.GD;
import com.priredex.roulette.R;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;
import com.priredex.roulette.UserStruct.LOBBY_JOIN_INFO;
import com.priredex.roulette.packet.CCLIENT_MSG_JOIN_LOBBY;

import javax.microedition.khronos.opengles.GL11;

public class CBetTypeView 
{
	private GD G = null;
	
	public CBetTypeView(GD gd)
	{
		super();
		G = gd;
	}
	
	/**
	 * Creates the four buttons that Render, UpdateTouch and Click read from the shared button
	 * array.
	 */
	public void OneInit()
	{
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_BACK.value(), E_IMG_ID.IMG_BETTYPE_BACK.value(), E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_NORMAL.value(), E_IMG_ID.IMG_BETTYPE_NORMAL.value(), E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_EXPERT.value(), E_IMG_ID.IMG_BETTYPE_EXPERT.value(), E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_PREMIER.value(), E_IMG_ID.IMG_BETTYPE_PREMIER.value(), E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);

		Reset();
	}

	public void Reset()
	{
		
	}
	
	public void Update()
	{
		
	}
	
	public void Render( GL11 mGL, long fTime, float fElapsedTime )
	{
		G.g_pGame.RenderSP( mGL, E_IMG_ID.IMG_BETTYPE_BG.value() );
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_BACK.value()].Render( mGL );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_NORMAL.value()].Render( mGL );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_EXPERT.value()].Render( mGL );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_PREMIER.value()].Render( mGL );
	}
	
	public void UpdateTouch(E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_BACK.value()].Update(eTouchState, pointx, pointy);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_NORMAL.value()].Update(eTouchState, pointx, pointy);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_EXPERT.value()].Update(eTouchState, pointx, pointy);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_PREMIER.value()].Update(eTouchState, pointx, pointy);
	}
	
	/**
	 * Because of the else-if chain, at most one button is handled per call, checked in the order
	 * back, normal, expert, premier.
	 */
	public void Click()
	{
		if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_BACK.value()].IsUp( true ) == true )
		{
			GD.LOG(this.getClass().getName(), "*** CBetTypeView Click() E_BTNOBJ_BETTYPE_BACK ***");
			BTNOBJ_BACK();
		}		
		else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_NORMAL.value()].IsUp( true ) == true )
		{
			GD.LOG(this.getClass().getName(), "*** CBetTypeView Click() E_BTNOBJ_BETTYPE_NORMAL ***");
			
			if( !G.g_bButtonNoTouch )
			{
				// The normal tier has no money minimum, so its request goes out whenever no
				// earlier request is pending.
				G.g_LobbyIndex = 0;
				
				CCLIENT_MSG_JOIN_LOBBY SendMsg = new CCLIENT_MSG_JOIN_LOBBY( G );
				LOBBY_JOIN_INFO TempInfo = new LOBBY_JOIN_INFO( G );
				
				TempInfo.LobbyIndex = 0;
				SendMsg.Set( TempInfo );
				G.g_GameSocket.SendUserMsg( SendMsg );
				
				// Set after sending so that repeated taps cannot send a second join request. This
				// view never clears it.
				G.g_bButtonNoTouch = true;
			}
		}
		else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_EXPERT.value()].IsUp( true ) == true )
		{
			GD.LOG(this.getClass().getName(), "*** CBetTypeView Click() E_BTNOBJ_BETTYPE_EXPERT ***");
			
			if( !G.g_bButtonNoTouch )
			{
				// The index is recorded before the money check, so it changes even when the join
				// is refused. Example: with 50000 money, expert (minimum 20000) sends index 1,
				// while premier (minimum 100000) only shows the JOIN_MIN message.
				G.g_LobbyIndex = 1;
				
				if( G.g_pGame.m_CPlay.m_CChannelView.m_nMoney < 20000 )
					G.App.showMsgBox(R.string.JOIN_MIN);
				else
				{
					CCLIENT_MSG_JOIN_LOBBY SendMsg = new CCLIENT_MSG_JOIN_LOBBY( G );
					LOBBY_JOIN_INFO TempInfo = new LOBBY_JOIN_INFO( G );
					
					TempInfo.LobbyIndex = 1;
					SendMsg.Set( TempInfo );
					G.g_GameSocket.SendUserMsg( SendMsg );
					
					G.g_bButtonNoTouch = true;
				}
			}
		}
		else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BETTYPE_PREMIER.value()].IsUp( true ) == true )
		{
			GD.LOG(this.getClass().getName(), "*** CBetTypeView Click() E_BTNOBJ_BETTYPE_PREMIER ***");
			
			if( !G.g_bButtonNoTouch )
			{
				G.g_LobbyIndex = 2;
				
				if( G.g_pGame.m_CPlay.m_CChannelView.m_nMoney < 100000 )
					G.App.showMsgBox(R.string.JOIN_MIN);
				else
				{
					CCLIENT_MSG_JOIN_LOBBY SendMsg = new CCLIENT_MSG_JOIN_LOBBY( G );
					LOBBY_JOIN_INFO TempInfo = new LOBBY_JOIN_INFO( G );
					
					TempInfo.LobbyIndex = 2;
					SendMsg.Set( TempInfo );
					G.g_GameSocket.SendUserMsg( SendMsg );
					
					G.g_bButtonNoTouch = true;
				}
			}
		}
	}
	
	public void BTNOBJ_BACK()
	{
		// Going back is refused while a join request is pending.
		if( !G.g_bButtonNoTouch )
			G.g_pGame.m_CPlay.SetPlayState( E_PLAY_STATE.E_PLAY_CHANNEL );
	}
}
