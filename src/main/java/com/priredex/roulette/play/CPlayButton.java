/*
 * Builds and drives the play screen's buttons, all stored in the shared G.g_pGame.m_CButton array:
 * OneInit creates and configures them, Render draws them with selection overlays, UpdateTouch
 * feeds them touches, and Click turns a released button into a bet-type choice, a local chip
 * change or an action packet on G.g_GameSocket. G.g_LobbyIndex (0, 1 or 2) picks which of three
 * five-button bet rows is active, and the other buttons are shared by every lobby. OneInit must
 * run before the rest. Touch and click are ignored while G.App.m_CWeb.m_bViewLinkOpenFlag is true,
 * and Update advances the REBET cooldown that Click checks.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.utils.BtnNode.E_BTNEVENT_TYPE;
import com.priredex.noli.utils.typedefine.E_TOUCH_STATE;
import com.priredex.roulette.CPlayDefine.E_PLAY_STATE;
import com.priredex.roulette.GD;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;
import com.priredex.roulette.Resource.SoundDefine.E_SND_ID;
import com.priredex.roulette.UserStruct.S_ROULETTE_ACTION_INFO;
import com.priredex.roulette.chip.CChipManager.E_BET_TYPE;
import com.priredex.roulette.packet.CCLIENT_MSG_OUTROOM;
import com.priredex.roulette.packet.CROULETTE_MSG_ACTION;
import com.priredex.roulette.play.CRouletteRule.E_ROULETTE_RULE;

import javax.microedition.khronos.opengles.GL11;

/**
 * Holds no button objects itself. Every button lives in G.g_pGame.m_CButton, indexed by
 * E_BTNOBJ_TYPE values, so any other code that reads or changes those entries sees the same enable
 * and visibility state this class does.
 */
public class CPlayButton {
	/**
	 * Shared game context used to reach buttons, the play view, rule state, the socket and app
	 * flags. It is set once by the constructor and used without null checks, so a null GD fails on
	 * the first method call.
	 */
	GD G = null;
	D3DXCOLOR	DF_BET_BUTTON_SELECT_COLOR		= new D3DXCOLOR( 0.0f, 1.0f, 1.0f, 0.4f );	
	
	/**
	 * Seconds that must pass between accepted REBET presses; Click compares m_fResetButtonTime
	 * against it.
	 */
	final float DF_RESET_BUTTON_TIME		= 2.0f;
	/**
	 * Seconds accumulated by Update since the last accepted REBET press. It starts at 0, so REBET
	 * is ignored until Update has added at least 2.0 seconds, for example four frames of 0.5 s
	 * each. Update stops adding once the limit is reached, so the value can end slightly above
	 * 2.0, as with 1.99 + 0.033 = 2.023.
	 */
	float m_fResetButtonTime = 0.0f;
	
	/**
	 * Only stores the context; no buttons exist until OneInit is called.
	 */
	public CPlayButton(GD g) 
	{
		G = g;
	}
	
	/**
	 * Creates and configures every button this class uses, then calls Reset. It must run once
	 * before Reset, Render, UpdateTouch, Click or the enable helpers, because they all index
	 * m_CButton entries that are filled here.
	 */
	public void OneInit()
	{
		// Fifteen bet buttons are created, five per lobby row: BET1 for lobby 0, BET2 for lobby 1
		// and BET3 for lobby 2. Each uses the MOVE event type and the same two trailing float
		// arguments. The letters A to E map to E_BET_TYPE_A to E_BET_TYPE_E in Render and Click.
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value(), E_IMG_ID.IMG_PLAY_BET1_A_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value(), E_IMG_ID.IMG_PLAY_BET1_B_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value(), E_IMG_ID.IMG_PLAY_BET1_C_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value(), E_IMG_ID.IMG_PLAY_BET1_D_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value(), E_IMG_ID.IMG_PLAY_BET1_E_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value(), E_IMG_ID.IMG_PLAY_BET2_A_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value(), E_IMG_ID.IMG_PLAY_BET2_B_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);				

		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value(), E_IMG_ID.IMG_PLAY_BET2_C_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value(), E_IMG_ID.IMG_PLAY_BET2_D_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value(), E_IMG_ID.IMG_PLAY_BET2_E_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);	
		
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value(), E_IMG_ID.IMG_PLAY_BET3_A_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value(), E_IMG_ID.IMG_PLAY_BET3_B_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);				

		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value(), E_IMG_ID.IMG_PLAY_BET3_C_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value(), E_IMG_ID.IMG_PLAY_BET3_D_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value(), E_IMG_ID.IMG_PLAY_BET3_E_BTN.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_MOVE,3.0f,7.0f);			
		

		
		
		// An entry can only be configured after CreateButton has filled its slot, so these calls
		// must stay below the creation block above.
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );	

		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );	
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );			
		

		
		
		
		// Button sound is turned off for all fifteen bet buttons; Click plays SND_CHIP_SELECT
		// itself when one of them is released.
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value()].SetSound( false );		
		
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value()].SetSound( false );
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value()].SetSound( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value()].SetSound( false );
		
		
		// The four table action buttons use the 2IMAGE event type with the same float arguments as
		// the bet buttons. SPIN_READY also gets a rollover image that Render draws over it.
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value(), E_IMG_ID.IMG_ROULETTE_SPINREADY_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_UNDO.value(), E_IMG_ID.IMG_ROULETTE_UNDO_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_CLEAR.value(), E_IMG_ID.IMG_ROULETTE_CLEAR_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE,3.0f,7.0f);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_REBET.value(), E_IMG_ID.IMG_ROULETTE_REBET_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE,3.0f,7.0f);	
		
		
		
		
		
		
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_UNDO.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_CLEAR.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );	
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_REBET.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );	

		
		// BACK is created with the 2IMAGE type and the three menu buttons with SWING, all without
		// the float arguments passed to the buttons above.
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value(), E_IMG_ID.IMG_ROULETTE_LOBBY_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value(), E_IMG_ID.IMG_ROULETTE_SHOP_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_SWING);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value(), E_IMG_ID.IMG_ROULETTE_SETTING_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_SWING);
		
		G.g_pGame.CreateButton(E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value(), E_IMG_ID.IMG_ROULETTE_STATS_BUTTON.value(),
				E_BTNEVENT_TYPE.E_BTNEVENT_SWING);	
		
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );	
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value()].SetDisableColor( G.DF_BUTTON_DIS_COLOR );		

		
		// BACK keeps zero rotation, while SHOP, SETTING and STATS are given 90 on the third axis.
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].SetRotation( 0.0f, 0.0f, 0.0f);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].SetRotation( 0.0f, 0.0f, 90.0f );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].SetRotation( 0.0f, 0.0f, 90.0f );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value()].SetRotation( 0.0f, 0.0f, 90.0f );
		
		
		
		// Setup ends with Reset, so a freshly initialised screen starts in the same enabled state
		// as a reset one.
		Reset();
	}
	
	/**
	 * Returns the buttons to their start state. All fifteen bet buttons in every lobby row are
	 * enabled, not just the current lobby's, so switching lobbies later never finds a row left
	 * disabled by an earlier SetEnableButton.
	 */
	public void Reset()
	{
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value()].SetEnable( true );
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value()].SetEnable( true );
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value()].SetEnable( true );		
		
		
		// The action and navigation buttons are enabled here too, including BACK, which
		// SetEnableButton never touches.
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_UNDO.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_CLEAR.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_REBET.value()].SetEnable( true );
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].SetEnable( true );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value()].SetEnable( true );
		
		
		// SHOP and SETTING are hidden after being enabled. Render and UpdateTouch still call them
		// every frame, and what hidden means for drawing and touch is left to the button class.
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].SetVisible( false );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].SetVisible( false );
		
		// Clearing this flag reopens input, because UpdateTouch and Click do nothing while it is
		// true.
		G.App.m_CWeb.m_bViewLinkOpenFlag = false;		
	}
	
	/**
	 * Per-frame tick. nTime is not used here; only fElapsedTime feeds the REBET cooldown.
	 */
	public void Update(long nTime,float fElapsedTime)
	{
		// When the close flag is raised, it is reset to false on the next tick. Nothing else in
		// this class reads it.
		if( G.App.m_CWeb.m_bViewLinkCloseFlag == true )
		{
			G.App.m_CWeb.m_bViewLinkCloseFlag = false;
		}
		
		// Cooldown for the REBET button
		if( m_fResetButtonTime < DF_RESET_BUTTON_TIME )
			m_fResetButtonTime += fElapsedTime;
	}
	
	/**
	 * Draws the current lobby's bet row, then a selection image over the chosen bet button, then
	 * the shared buttons. The overlays are drawn after the buttons they mark so they appear on
	 * top.
	 */
	public void Render(GL11 gl,long nTime,float fElapsedTime)
	{		
		// G.g_LobbyIndex picks one of three five-button rows. Any other value draws no bet buttons
		// and no selection image, but the shared buttons below are still drawn.
		if( G.g_LobbyIndex == 0 )
		{
	
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value()].Render(gl);
			
			// Button Select Image Render
			if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect != null )
			{
				// buttonid stays 0 when no bet type matches, and the check below treats 0 as
				// "nothing selected"; this relies on none of the bet button ids being 0. Example:
				// m_eBetSelect == E_BET_TYPE_C in lobby 0 yields the BET1_C id, and the select
				// image is drawn at that button's vDrawPos.
				int buttonid = 0;
				
				if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_A )
				{
					buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value();
				}
				else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_B )
				{
					buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value();
				}
				else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_C )
				{
					buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value();
				}
				else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_D )
				{
					buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value();
				}
				else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_E )
				{
					buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value();
				}
				
				// The select image is skipped for a disabled button, so turning buttons off
				// through SetEnableButton also hides the selection mark.
				if( buttonid != 0 )
				{
					int renderid = E_IMG_ID.IMG_ROULETTE_BUTTON_SELECT.value();
					if( G.g_pGame.m_CButton[buttonid].IsEnable() == true )
					{
						
						// The image is drawn at the button's own vDrawPos with no offset, so it
						// lines up only if both images share an origin convention.
						G.g_pGame.RenderSP(gl, renderid, G.g_pGame.m_CButton[ buttonid ].vDrawPos.x, G.g_pGame.m_CButton[ buttonid ].vDrawPos.y );
					}
				}
				
			}
		}
		else if( G.g_LobbyIndex == 1 )
		{
		
			// Lobby 1 repeats the lobby 0 logic with the BET2 row. If m_eBetSelect is null it
			// matches none of the comparisons, and buttonid stays 0.
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value()].Render(gl);

			// Button Select Image Render
			int buttonid = 0;
			
			if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_A )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_B )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_C )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_D )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_E )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value();
			}
			
			if( buttonid != 0 )
			{
				int renderid = E_IMG_ID.IMG_ROULETTE_BUTTON_SELECT.value();
				if( G.g_pGame.m_CButton[buttonid].IsEnable() == true )
				{
					
					G.g_pGame.RenderSP(gl, renderid, G.g_pGame.m_CButton[ buttonid ].vDrawPos.x, G.g_pGame.m_CButton[ buttonid ].vDrawPos.y );
				}
			}
		}
		else if( G.g_LobbyIndex == 2 )
		{
		
			// Lobby 2 does the same with the BET3 row.
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value()].Render(gl);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value()].Render(gl);
			
			// Button Select Image Render
			int buttonid = 0;
			
			if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_A )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_B )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_C )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_D )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value();
			}
			else if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect == E_BET_TYPE.E_BET_TYPE_E )
			{
				buttonid = E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value();
			}
			
			if( buttonid != 0 )
			{
				int renderid = E_IMG_ID.IMG_ROULETTE_BUTTON_SELECT.value();
				if( G.g_pGame.m_CButton[buttonid].IsEnable() == true )
				{
					
					G.g_pGame.RenderSP(gl, renderid, G.g_pGame.m_CButton[ buttonid ].vDrawPos.x, G.g_pGame.m_CButton[ buttonid ].vDrawPos.y );
				}
			}
		}	
		
		// SPIN_READY is always drawn. The rollover image is layered over it only while the rule's
		// m_bWheelSpinReady flag is set and the button is enabled.
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].Render(gl);
		if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady == true )
		{
			if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].IsEnable() == true )
			{
				G.g_pGame.RenderSP(gl, E_IMG_ID.IMG_ROULETTE_SPINREADY_BUTTON_ROLLOVER.value(), G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].vDrawPos.x, G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].vDrawPos.y);
			}
		}
		// The remaining action and navigation buttons are drawn on every frame, whatever
		// G.g_LobbyIndex is.
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_UNDO.value()].Render(gl);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_CLEAR.value()].Render(gl);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_REBET.value()].Render(gl);
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].Render(gl);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].Render(gl);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].Render(gl);
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value()].Render(gl);
	}
	
	/**
	 * Forwards one touch event and its coordinates to every button active on this screen, so each
	 * button's Update sees it. Click later queries the same buttons through IsUp.
	 */
	public void UpdateTouch(E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		// While the link view flag is set, no button receives the touch, BACK included.
		if( G.App.m_CWeb.m_bViewLinkOpenFlag == false )
		{
			// Only the current lobby's bet row gets touches, which matches the row Render draws;
			// the other two rows never see input.
			if( G.g_LobbyIndex == 0 )
			{
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value()].Update(eTouchState, pointx, pointy);
			}
			else if( G.g_LobbyIndex == 1 )
			{
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value()].Update(eTouchState, pointx, pointy);				
			}
			else if( G.g_LobbyIndex == 2 )
			{
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value()].Update(eTouchState, pointx, pointy);
				G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value()].Update(eTouchState, pointx, pointy);				
			}
			
			
			// Every shared button receives the touch whatever the lobby is. There is no early exit
			// between these calls, so all eight see the same event.
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_UNDO.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_CLEAR.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_REBET.value()].Update(eTouchState, pointx, pointy);
			
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value()].Update(eTouchState, pointx, pointy);
		}				
	}

	/**
	 * Turns a released button into an action. Bet buttons are tested first and return on the first
	 * match, and the shared buttons form one else-if chain after them, so a single call handles at
	 * most one button.
	 */
	public void Click()
	{
		if( G.App.m_CWeb.m_bViewLinkOpenFlag == false )
		{

			// Picking a bet button stores its type in the rule object and clears
			// m_bWheelSpinReady, so a new choice drops any ready state. It then plays the chip
			// sound. The return stops the shared buttons from also being checked in the same call.
			if( G.g_LobbyIndex == 0 )
			{
				if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_A;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
						
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value()].IsUp( true ) == true)
				{
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_B;			
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}			
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_C;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}			
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_D;							
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}	
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_E;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}				
			}
			else if( G.g_LobbyIndex == 1 )
			{
				// Lobby 1 maps BET2_A to BET2_E onto the same five bet types.
				if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_A;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value()].IsUp( true ) == true)
				{
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_B;			
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}			
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_C;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}			
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_D;							
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}	
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_E;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}				
			}
			else if( G.g_LobbyIndex == 2 )
			{
				// Lobby 2 maps the BET3 row in the same way.
				if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_A;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value()].IsUp( true ) == true)
				{
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_B;			
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}			
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_C;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}			
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_D;							
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}	
				else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value()].IsUp( true ) == true)
				{		
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = E_BET_TYPE.E_BET_TYPE_E;
					G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
					
					G.g_pGame.PlaySound( E_SND_ID.SND_CHIP_SELECT.value() );				
					return;
				}				
			}
			
			
			
			// SPIN_READY sends a DEAL action only during the betting or spin-ready rule states,
			// and only when m_MyPlayerIndex is not 0xFFFF. The local m_bWheelSpinReady flag is
			// read here but not changed.
			if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].IsUp( true ) == true)
			{
				if( ( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eRuleState == E_ROULETTE_RULE.E_RULE_BETTING ) || 
					( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eRuleState == E_ROULETTE_RULE.E_RULE_SPIN_READY )	)
				{
					if( G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex != 0xFFFF )
					{
						// When the flag is false, SubFlag1 = 1 is sent, and only if the player has
						// something bet; with m_nBetMoney at 0, nothing is sent. When the flag is
						// true, SubFlag1 = 0 is sent with no bet check. Nothing in this class sets
						// the flag to true.
						if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady == false )
						{
							CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot( G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex );
							
							if( pPlayer.m_nBetMoney > 0 )
							{
								// Event CREATE
								CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION( G );
								S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO( G );
								
								// The packet fields are filled on the info struct and handed to
								// the message with Set before it is sent.
								TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_DEAL.value();
								TempInfo.PlayIndex = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
								TempInfo.SubFlag1 = 1;															
								SendMsg.Set( TempInfo );
								
								// The request is written to G.g_GameSocket, and this method
								// neither waits for nor reads a reply.
								G.g_GameSocket.SendUserMsg( SendMsg );
							}
						}		
						else
						{
							// Event CREATE
							CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION( G );
							S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO( G );
							
							TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_DEAL.value();
							TempInfo.PlayIndex = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
							TempInfo.SubFlag1 = 0;															
							SendMsg.Set( TempInfo );
							
							G.g_GameSocket.SendUserMsg( SendMsg );
						}
						
					}
				}
							
			}
			else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_UNDO.value()].IsUp( true ) == true)
			{
				// UNDO needs a local player, a player index other than 0xFFFF, a player in that
				// slot and a positive bet before the chip manager is asked to undo. If UndoChip
				// returns false, nothing is sent.
				CPlayer pOneSelfPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
				if( pOneSelfPlayer != null )
				{
					int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
					if( PNum != 0xFFFF )
					{
						CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot( PNum );
						if( pPlayer != null ) 
						{
							if( pPlayer.m_nBetMoney > 0 )
							{			
								if( pPlayer.m_CChipManager.UndoChip() == true ) 
								{
									// The bet total is recomputed from the chips that remain
									// rather than adjusted by a difference, and SubFlag2 reports
									// that total. Example: if the chips left after the undo total
									// 150, m_nBetMoney becomes 150 and the UNDO packet carries
									// 150.
									pPlayer.m_nBetMoney = pPlayer.m_CChipManager.GetTotalChipMoney();
									
									// Event CREATE
									CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION( G );
									S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO( G );
									
									TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_UNDO.value();
									TempInfo.PlayIndex = PNum;
									TempInfo.SubFlag2 = pPlayer.m_nBetMoney;
									SendMsg.Set( TempInfo );
									
									G.g_GameSocket.SendUserMsg( SendMsg );	
								}
							}			
						}
					}	
				}
			}
			else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_CLEAR.value()].IsUp( true ) == true)
			{
				// CLEAR acts on the GetOneSelf player directly instead of looking up the slot, and
				// only when something is bet. Chips and bet money are zeroed locally before the
				// CLEAR packet is sent, and the packet carries only the player index.
				CPlayer pOneSelfPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
				if( pOneSelfPlayer != null )
				{
					int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
					if( PNum != 0xFFFF )
					{			
						if( pOneSelfPlayer.m_nBetMoney > 0 ) 
						{
							pOneSelfPlayer.m_CChipManager.ResetPlay();
							pOneSelfPlayer.m_nBetMoney = 0;
							
							// Event CREATE
							CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION( G );
							S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO( G );
							
							TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_CLEAR.value();
							TempInfo.PlayIndex = PNum;												
							SendMsg.Set( TempInfo );
							
							G.g_GameSocket.SendUserMsg( SendMsg );												
						}
					}	
				}
			}
			else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_REBET.value()].IsUp( true ) == true)
			{
				// The cooldown restarts as soon as the press passes the time check, before the
				// player checks below. A press that ends up sending nothing still starts another
				// 2.0-second wait.
				if( m_fResetButtonTime >= DF_RESET_BUTTON_TIME )
				{
					m_fResetButtonTime = 0.0f;
					
					CPlayer pOneSelfPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
					if( pOneSelfPlayer != null )
					{
						int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
						if( PNum != 0xFFFF )
						{		
							CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot( PNum );						
							// Chip colours depend on m_bOneSelf. The local player gets white chips
							// and a gold-tinted win colour; any other player gets cyan tones.
							if( pPlayer.m_bOneSelf == true )
							{
								pPlayer.m_CChipManager.m_ChipColor.set( 1.0f, 1.0f, 1.0f, 1.0f );
								pPlayer.m_CChipManager.m_WinChipColor.set( 1.0f, 0.8f, 0.0f, 1.0f );
							}
							else
							{
								pPlayer.m_CChipManager.m_ChipColor.set( 0.0f, 1.0f, 1.0f, 1.0f );						
								pPlayer.m_CChipManager.m_WinChipColor.set( 0.0f, 0.8f, 1.0f, 1.0f );
							}
	
							
							// BettingChipLoad receives the slot index, the player's game money and
							// the local player's position. Only when it returns true are the bet
							// total refreshed from the chips, spin-ready cleared and a REPEAT
							// packet sent, with the new total in SubFlag2.
							if( pPlayer.m_CChipManager.BettingChipLoad( true, PNum, pPlayer.m_nGameMoney, true, 
									pOneSelfPlayer.m_vPosition.x, pOneSelfPlayer.m_vPosition.y ) == true )
							{
								pPlayer.m_nBetMoney = pPlayer.m_CChipManager.GetTotalChipMoney();				
								
								G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_bWheelSpinReady = false;
															
								// Event CREATE
								CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION( G );
								S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO( G );
								
								TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_REPEAT.value();
								TempInfo.PlayIndex = PNum;
								TempInfo.SubFlag2 = pPlayer.m_nBetMoney;							
								SendMsg.Set( TempInfo );
								
								G.g_GameSocket.SendUserMsg( SendMsg );					
							}	
						}
					}
				}
			}			
			else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].IsUp( true ) == true)
			{			
				// BACK goes through BTNOBJ_BACK, which checks again that the button is enabled.
				BTNOBJ_BACK();
			}
			else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].IsUp( true ) == true )
			{
				// SHOP and SETTING open the matching link view on the channel view and then hide
				// the video control. SHOP uses ViewLinkShop and SETTING uses ViewLinkSetting.
				GD.LOG( getClass().getName(), "*** CPlayView Click() E_BTNOBJ_SHOP ***" );
				G.g_pGame.m_CPlay.m_CChannelView.ViewLinkShop();
				G.App.m_CControlManager.VideoHide();
				G.App.m_CControlManager.VideoInVisible();
			}
			else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].IsUp( true ) == true  )
			{
				GD.LOG( getClass().getName(), "*** CPlayView Click() E_BTNOBJ_SETTING ***" );
				G.g_pGame.m_CPlay.m_CChannelView.ViewLinkSetting();
				G.App.m_CControlManager.VideoHide();
				G.App.m_CControlManager.VideoInVisible();
			}
			else if( G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value()].IsUp( true ) == true  )
			{
				// STATS switches the play state instead of opening a link view, and it sets that
				// state before logging and hiding the video.
				G.g_pGame.m_CPlay.SetPlayState( E_PLAY_STATE.E_PLAY_STATS );
				GD.LOG( getClass().getName(), "*** CPlayView Click() E_BTNOBJ_PLAY_STATS ***" );
				G.App.m_CControlManager.VideoHide();
				G.App.m_CControlManager.VideoInVisible();
			}			
		}	
	}
	
	/**
	 * Leaves the room only while BACK is enabled, so disabling it through SetEnableBackButton
	 * blocks both the click path and any direct call. It sends an OUTROOM message built with
	 * 0xFFFF, then sets G.g_bButtonNoTouch. Nothing here clears that flag or disables BACK, so
	 * each call while BACK stays enabled sends another message.
	 */
	public void BTNOBJ_BACK()
	{
		if( IsEnableBackButton() == true )
		{
			// 강제 퇴장을 시킨다...
			{
				CCLIENT_MSG_OUTROOM SendMsg = new CCLIENT_MSG_OUTROOM( G );					
				SendMsg.Set( 0xFFFF );
				
				G.g_GameSocket.SendUserMsg( SendMsg );
			}
			
			// Button NO TOUCH 시작...
			G.g_bButtonNoTouch = true;				
		}
	}
	
	/**
	 * Toggles, as one group, the current lobby's bet row, the four action buttons and SHOP,
	 * SETTING and STATS. BACK is left out and has its own setter, and the other two lobbies' bet
	 * rows keep their state. Render checks IsEnable before drawing the selection and spin-ready
	 * images, so disabling here hides those too.
	 */
	public void SetEnableButton( boolean bEnable )
	{			
		if( G.g_LobbyIndex == 0 )
		{
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value()].SetEnable( bEnable );				
		}
		else if( G.g_LobbyIndex == 1 )
		{
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value()].SetEnable( bEnable );				
		}
		else if( G.g_LobbyIndex == 2 )
		{
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value()].SetEnable( bEnable );
			G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value()].SetEnable( bEnable );				
		}		
		
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SPIN_READY.value()].SetEnable( bEnable );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_UNDO.value()].SetEnable( bEnable );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_CLEAR.value()].SetEnable( bEnable );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_REBET.value()].SetEnable( bEnable );
		
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SHOP.value()].SetEnable( bEnable );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_SETTING.value()].SetEnable( bEnable );
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_STATS.value()].SetEnable( bEnable );					
	}
	
	/**
	 * Enables or disables BACK on its own, since SetEnableButton never touches it.
	 */
	public void SetEnableBackButton( boolean bEnable )
	{
		G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].SetEnable( bEnable );
	}

	/**
	 * BTNOBJ_BACK reads this as its guard before sending the leave message.
	 */
	public boolean IsEnableBackButton()
	{
		return G.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()].IsEnable();
	}

}
