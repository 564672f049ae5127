/*
 * Drives the roulette front end as a state machine: one E_PLAY_STATE value picks which view gets
 * each frame's Update, Render, touch and click calls. Create must run before OneInit, because
 * OneInit calls into every view, and Destroy releases the views again. SetPlayState is the only
 * place the state changes. On a real change it runs one-time entry effects: native controls shown
 * through G.App.m_CControlManager, the ad view toggled, background music switched and the play
 * view reset. Some states layer views: bet type draws over the channel view, and stats keeps the
 * play view updating underneath.
 */
package com.priredex.roulette;

import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.Resource.SoundDefine;
import com.priredex.roulette.view.CBetTypeView;
import com.priredex.roulette.view.CChannelView;
import com.priredex.roulette.view.CLoginView;
import com.priredex.roulette.view.CLoungeView;
import com.priredex.roulette.view.CMemberJoinView;
import com.priredex.roulette.view.CPlayView;
import com.priredex.roulette.view.CShopView;
import com.priredex.roulette.view.CStatsView;

import javax.microedition.khronos.opengles.GL11;

public class CPlayState
{
    // GAME DATA
	private GD G = null;
	
	/**
	 * Counts Update calls and goes up once per frame in every state, including E_PLAY_NULL.
	 */
	public long m_dwPlayCount = 0;
	/**
	 * Current state, changed only through SetPlayState. That method first copies the old value
	 * into m_ePrevPlayState so that entry effects can depend on where the change came from.
	 */
	CPlayDefine.E_PLAY_STATE  m_ePlayState;	
	CPlayDefine.E_PLAY_STATE  m_ePrevPlayState;	
	public CLoginView m_CLoginView = null;
	public CMemberJoinView m_CMemberJoinView = null;
	public CChannelView m_CChannelView = null;
	public CBetTypeView m_CBetTypeView = null;
	public CShopView m_CShopView = null;
	public CLoungeView m_CLoungeView = null;
	public CPlayView m_CPlayView = null;
	public CStatsView m_CStatsView = null;

	public CPlayState(GD g)
	{
		G = g;
	}
	public CPlayDefine.E_PLAY_STATE GetPlayState() {return m_ePlayState;}
	public CPlayDefine.E_PLAY_STATE GetPrevPlayState() {return m_ePrevPlayState;}
	
	/**
	 * Each view is built only if its field is null, so calling Create again keeps any existing
	 * views, and only the play view gets an extra Create call. Both states start at E_PLAY_NULL,
	 * so no view receives calls until SetPlayState picks a state.
	 */
	public void Create()
	{
		m_dwPlayCount = 0;
		
        m_ePlayState = CPlayDefine.E_PLAY_STATE.E_PLAY_NULL;			
        m_ePrevPlayState = CPlayDefine.E_PLAY_STATE.E_PLAY_NULL;			
		
		if(null == m_CLoginView) m_CLoginView = new CLoginView(G);
		if(null == m_CMemberJoinView) m_CMemberJoinView = new CMemberJoinView(G);
		if(null == m_CChannelView) m_CChannelView = new CChannelView(G);
		if(null == m_CBetTypeView) m_CBetTypeView = new CBetTypeView(G);
		if(null == m_CShopView) m_CShopView = new CShopView(G);
		if(null == m_CLoungeView) m_CLoungeView = new CLoungeView(G);
		if(null == m_CPlayView)
		{
			m_CPlayView = new CPlayView(G);
			m_CPlayView.Create();
		}
		if(null == m_CStatsView) m_CStatsView = new CStatsView(G);
		
	}
	/**
	 * Native controls are hidden only for login, member join and channel, the states whose entry
	 * shows controls through the control manager. The play and stats views get their own Destroy
	 * before they are dropped; the other views are only released.
	 */
	public void Destroy()
	{
		if(	m_ePlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN ||
			m_ePlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_MEMBERJOIN ||
			m_ePlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_CHANNEL )
		{
			G.App.m_CControlManager.AllHide();
		}
		
 		m_CLoginView = null;
 		m_CMemberJoinView = null;
		m_CChannelView = null;
		m_CBetTypeView = null;
		m_CShopView = null;
		m_CLoungeView = null;
		if(null != m_CPlayView)
		{
			m_CPlayView.Destroy();
			m_CPlayView = null;
		}
		
		if(null != m_CStatsView)
		{
			m_CStatsView.Destroy();
			m_CStatsView = null;
		}
	}
	/**
	 * Requires Create first, since every view field is dereferenced here. After Create the state
	 * is already E_PLAY_NULL, so the final SetPlayState only copies NULL into the previous state
	 * and runs no entry effects.
	 */
	public void OneInit()
	{
		m_CLoginView.OneInit();
		m_CMemberJoinView.OneInit();
		m_CChannelView.OneInit();
		m_CBetTypeView.OneInit();
		m_CShopView.OneInit();
		m_CLoungeView.OneInit();
		m_CPlayView.OneInit();
		m_CStatsView.OneInit();
		SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_NULL);
	}
	
	/**
	 * Only the current state's view advances. The lounge, play and stats views receive the time
	 * and elapsed time; the others take no arguments.
	 */
	public void Update(long nTime, float fElapsedTime)
	{
		switch(m_ePlayState)
		{
		case E_PLAY_LOGIN:          {m_CLoginView.Update();} break;
		case E_PLAY_MEMBERJOIN:     {m_CMemberJoinView.Update();} break;
		case E_PLAY_CHANNEL:        {m_CChannelView.Update();} break;
		case E_PLAY_BETTYPE:        {m_CBetTypeView.Update();} break;
		case E_PLAY_SHOP:           {m_CShopView.Update();} break;
		case E_PLAY_LOUNGE:         {m_CLoungeView.Update(nTime, fElapsedTime);} break;
		case E_PLAY_PLAYING:        {m_CPlayView.Update(nTime, fElapsedTime);} break;
		// The stats screen keeps the play view updating underneath it, but Render draws only the
		// stats view for this state.
		case E_PLAY_STATS:          {m_CPlayView.Update(nTime, fElapsedTime);m_CStatsView.Update(nTime, fElapsedTime);} break;
		default:                    {} break;
		}
		
		m_dwPlayCount++;

		if(m_dwPlayCount == 0xffffffff)
		{
			m_dwPlayCount = 0;
		}
		
	}	

	
	public void Render(GL11 gl, long nTime, float fElapsedTime)
	{
		switch(m_ePlayState)
		{
		case E_PLAY_LOGIN:          {m_CLoginView.Render(gl, nTime, fElapsedTime);} break;
		case E_PLAY_MEMBERJOIN:     {m_CMemberJoinView.Render(gl, nTime, fElapsedTime);} break;
		case E_PLAY_CHANNEL:        {m_CChannelView.Render(gl, nTime, fElapsedTime);} break;
		// Bet type is an overlay: the channel view is drawn first and the bet type view on top,
		// while touch and click go only to the bet type view.
		case E_PLAY_BETTYPE:        {m_CChannelView.Render(gl, nTime, fElapsedTime);m_CBetTypeView.Render(gl, nTime, fElapsedTime);} break;
		case E_PLAY_SHOP:           {m_CShopView.Render(gl, nTime, fElapsedTime);} break;
		case E_PLAY_LOUNGE:         {m_CLoungeView.Render(gl, nTime, fElapsedTime);} break;
		case E_PLAY_PLAYING:        {m_CPlayView.Render(gl, nTime, fElapsedTime);} break;
		case E_PLAY_STATS:          {m_CStatsView.Render(gl, nTime, fElapsedTime);} break;
		default:                    {} break;
		}
	}

	/**
	 * Touch and click reach only the view for the current state; in E_PLAY_NULL they are dropped.
	 */
	public void UpdateTouch(typedefine.E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		switch(m_ePlayState)
		{
		case E_PLAY_LOGIN:          {m_CLoginView.UpdateTouch(eTouchState, pointx, pointy);} break;
		case E_PLAY_MEMBERJOIN:     {m_CMemberJoinView.UpdateTouch(eTouchState, pointx, pointy);} break;
		case E_PLAY_CHANNEL:        {m_CChannelView.UpdateTouch(eTouchState, pointx, pointy);} break;
		case E_PLAY_BETTYPE:        {m_CBetTypeView.UpdateTouch(eTouchState, pointx, pointy);} break;
		case E_PLAY_SHOP:           {m_CShopView.UpdateTouch(eTouchState, pointx, pointy);} break;
		case E_PLAY_LOUNGE:         {m_CLoungeView.UpdateTouch(eTouchState, pointx, pointy);} break;
		case E_PLAY_PLAYING:        {m_CPlayView.UpdateTouch(eTouchState, pointx, pointy);} break;
		case E_PLAY_STATS:          {m_CStatsView.UpdateTouch(eTouchState, pointx, pointy);} break;
		default:                    {} break;
		}
	}
	
	public void Click()
	{
		switch(m_ePlayState)
		{
		case E_PLAY_LOGIN:          {m_CLoginView.Click();} break;
		case E_PLAY_MEMBERJOIN:     {m_CMemberJoinView.Click();} break;
		case E_PLAY_CHANNEL:        {m_CChannelView.Click();} break;
		case E_PLAY_BETTYPE:        {m_CBetTypeView.Click();} break;
		case E_PLAY_SHOP:           {m_CShopView.Click();} break;
		case E_PLAY_LOUNGE:         {m_CLoungeView.Click();} break;
		case E_PLAY_PLAYING:        {m_CPlayView.Click();} break;
		case E_PLAY_STATS:          {m_CStatsView.Click();} break;
		default:                    {} break;
		}		
	}
	/**
	 * Setting the same state again changes nothing except the previous-state field, so entry
	 * effects run once per real change.
	 */
	public void SetPlayState(CPlayDefine.E_PLAY_STATE state)
	{
		m_ePrevPlayState = m_ePlayState;
		m_ePlayState = state;
		if(	m_ePlayState != m_ePrevPlayState )
		{
			// Going straight from NULL to CHANNEL is treated as leaving login, so the ad view is
			// hidden and the in-app setup and lobby music below still run.
			if(	m_ePrevPlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_NULL && m_ePlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_CHANNEL )
			{
				m_ePrevPlayState = CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN;
			}
			// Any exit from login hides the ad view; entering login shows it again.
			if(	m_ePrevPlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN)
			{
				G.App.AdViewShow(false);				
			}

			switch(m_ePlayState)
			{
				case E_PLAY_LOGIN:
				{
					GD.LOG("CPlayState", "E_PLAY_LOGIN");

					if(G.g_pGame.m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_PLAY)
					{
						G.App.m_CControlManager.LoginShow();
					}
					// Returning to login from a game stops and hides the video control before the
					// ad view comes back.
					if(	m_ePrevPlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_PLAYING)
					{
						G.App.m_CControlManager.VideoStop();
						G.App.m_CControlManager.VideoHide();
						G.App.m_CControlManager.VideoInVisible();
					}
					G.App.AdViewShow(true);
				} break;
	
				case E_PLAY_MEMBERJOIN:
				{
					GD.LOG("CPlayState", "E_PLAY_MEMBERJOIN");

					G.App.m_CControlManager.MemberJoinShow();
				} break;
	
				case E_PLAY_CHANNEL:
				{
					GD.LOG("CPlayState", "E_PLAY_CHANNEL");

					G.App.m_CControlManager.LobbyShow();
					// Channel user info and state are refreshed through G.g_pGame.m_CPlay on every
					// entry, not only the first one.
					G.g_pGame.m_CPlay.m_CChannelView.UpdateUserInfo();
					G.g_pGame.m_CPlay.m_CChannelView.UpdateState();					
					// In-app setup and lobby music start only when arriving from login, or from
					// NULL through the rewrite above. Coming back from shop or bet type leaves the
					// music as it is.
					if(	m_ePrevPlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN)
					{
						G.App.ReadyInApp();
						// Sound Play
						G.g_pGame.PlayMusic(SoundDefine.E_MUSIC_ID.LOBBY_BGM.value());
					}
				} break;

				case E_PLAY_BETTYPE:
				{
					GD.LOG("CPlayState", "E_PLAY_BETTYPE");

					G.App.m_CControlManager.AllHide();
				} break;

				case E_PLAY_SHOP:
				{
					GD.LOG("CPlayState", "E_PLAY_SHOP");

					G.App.m_CControlManager.AllHide();
				} break;

				case E_PLAY_LOUNGE:
				{
					GD.LOG("CPlayState", "E_PLAY_LOUNGE");

					G.App.m_CControlManager.AllHide();
					
					// Only leaving a round swaps the in-game music back to lobby music; entering
					// the lounge from other screens keeps the current track.
					if(	m_ePrevPlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_PLAYING
					||	m_ePrevPlayState == CPlayDefine.E_PLAY_STATE.E_PLAY_STATS )
					{
						// Play Music 변경(로비 음악)
						G.g_pGame.StopMusic(SoundDefine.E_MUSIC_ID.MUSIC_BGM.value());
						G.g_pGame.PlayMusic(SoundDefine.E_MUSIC_ID.LOBBY_BGM.value());
					}
				} break;

				case E_PLAY_PLAYING:
				{	
					GD.LOG("CPlayState", "E_PLAY_PLAYING");
	 
					// Returning from stats resumes the same round without resetting the play view
					// or restarting music; any other entry starts a fresh round.
					if(	m_ePrevPlayState != CPlayDefine.E_PLAY_STATE.E_PLAY_STATS )
					{
						m_CPlayView.Reset();					

						// Play Music 변경(인게임 음악)
						G.g_pGame.StopMusic(SoundDefine.E_MUSIC_ID.LOBBY_BGM.value());
						G.g_pGame.PlayMusic(SoundDefine.E_MUSIC_ID.MUSIC_BGM.value());
					}
					
				} break;
				case E_PLAY_STATS:
				{
					GD.LOG("CPlayState", "E_PLAY_STATS");
				} break;

				default:break;
			}
		}
	}
	

}
