/*
 * Runs the main roulette play screen by owning the play subsystems and passing each frame's
 * update, render, touch and click calls to them. Create builds whichever instances are missing,
 * and OneInit does their one-time setup and then calls Reset, so Create must come before OneInit.
 * Destroy stops the video and drops the references, except m_RoomInfo, which survives until the
 * next Create. While a play state is active, Update also sends a ping message on each ping timer
 * interval. Render draws the ping level and the current lobby's bet limits.
 */
package com.priredex.roulette.view;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.utils.CMyFont;
import com.priredex.noli.utils.CMyTimer;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;
import com.priredex.roulette.packet.CCOMM_MSG_ANTENA_CHECK;
import com.priredex.roulette.play.CBettingManager;
import com.priredex.roulette.play.CMarker;
import com.priredex.roulette.play.CPlayButton;
import com.priredex.roulette.play.CPlayRender;
import com.priredex.roulette.play.CPlayerManager;
import com.priredex.roulette.play.CRouletteRule;
import com.priredex.roulette.play.CScoreBox;
import com.priredex.roulette.play.CWheel2;

import javax.microedition.khronos.opengles.GL11;

public class CPlayView {
	
	GD 						G 						= null;								
	/**
	 * Incremented once per Update and wrapped back to 0 at a fixed ceiling, so it stays
	 * non-negative.
	 */
	int						m_dwPlayCount			= 0;								
	
	// #################################
	// ### とマネージャーレンダリング
	// #################################
	public CPlayRender		m_CPlayRender			= null;								// レンダリング
	public CPlayButton		m_CPlayButton			= null;								// 버튼
	public CRouletteRule	m_CRule					= null;								//ルーレットにおいて、数字を焼くルール
	public CWheel2			m_CWheel				= null;								//ルーレット
	
	public CPlayerManager			m_CPlayerManager		= null;								//プレイヤ
	public CBettingManager			m_CBettingManager		= null;								//ベッティング管理
	public CMarker					m_CMarker				= null;								// マーカー
	public CScoreBox				m_CScoreBox				= null;								//スコアボックス
	public ROOM_CLIENT_INFO			m_RoomInfo				= null;								// 部屋ユーザー情報
	public CMyFont					m_MaxMinFont			= null;								//のＭｉｎＭａｘテーブルフォント
	
	/**
	 * Created in Create, with its interval set in each Reset.
	 */
	CMyTimer						m_CPingTimer			= null;								//ＰｉｎｇＣｈｅｃｋ
	/**
	 * 生成者
	 * @param GD g
	 */
	public CPlayView(GD g){
		G = g;
	}
	
	/**
	 * 必要なクラスをインスタンス化， インスタンスが存在する場合、パッシング
	 */
	public void Create()
	{
		// The null checks make Create repeatable: a second call keeps existing instances and their
		// state.
		if(m_CPlayRender        == null)	m_CPlayRender		= new CPlayRender(G);
		if(m_CPlayButton        == null)	m_CPlayButton		= new CPlayButton(G);
		if(m_CRule              == null)	m_CRule				= new CRouletteRule(G);
		if(m_CWheel             == null)	m_CWheel			= new CWheel2(G);

		if(m_CPlayerManager		== null)	m_CPlayerManager	= new CPlayerManager(G);
		if(m_CBettingManager    == null)	m_CBettingManager	= new CBettingManager(G);
		if(m_CMarker            == null)	m_CMarker			= new CMarker(G);
		if(m_CScoreBox          == null)	m_CScoreBox			= new CScoreBox(G);
		if(m_RoomInfo			== null)	m_RoomInfo			= new ROOM_CLIENT_INFO(G);
		if(m_MaxMinFont			== null)	m_MaxMinFont		= new CMyFont(G);
		if(m_CPingTimer			== null)	m_CPingTimer		= new CMyTimer();
	}
	
	/**
	 * クラス削除
	 */
	public void Destroy()
	{
		// Video is stopped and hidden first. Only the wheel gets its own Destroy call; the other
		// subsystems are simply released.
		G.App.m_CControlManager.VideoStop();
		G.App.m_CControlManager.VideoHide();
		G.App.m_CControlManager.VideoInVisible();
		m_CPlayRender        	= null;
		m_CPlayButton        	= null; 
		m_CRule              	= null;
		if(m_CWheel != null)
			m_CWheel.Destroy();
		m_CWheel              	= null;	
		m_CPlayerManager      	= null;
		m_CBettingManager     	= null;
		m_CMarker             	= null;
		m_CScoreBox           	= null;
		m_MaxMinFont			= null;
		m_CPingTimer			= null;
	}
	
	/**
	 * 一次生成期
	 */
	public void OneInit()
	{
		// Fields are used without null checks, so Create must have run. Marker, score box and room
		// info get no OneInit; the marker and score box are set up in Reset.
		m_CPlayRender.OneInit();
		m_CPlayButton.OneInit();
		m_CRule.OneInit();
		m_CWheel.OneInit();
		
		m_CPlayerManager.OneInit();
		m_CBettingManager.OneInit();

		//数字イメージのフォント
		m_MaxMinFont.Init(ImageDefine.E_IMG_ID.IMG_MAXMIN_NUM.value(), 1f, 1f, typedefine.E_FONT_FORMAT.DT_CENTER.value() | typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_NORMAL);
				
		Reset();
	}
	
	/**
	 * 再設定
	 */
	public void Reset()
	{
		// CPlayRender is not reset. The marker and score box are re-initialised and moved to their
		// start positions on every Reset.
		m_CPlayButton.Reset();

		m_CRule.Reset();
		m_CWheel.Reset();
		
		m_CPlayerManager.Reset();
		m_CBettingManager.Reset();

		m_CMarker.Init(ImageDefine.E_IMG_ID.IMG_ROULETTE_MARKER.value());
		m_CMarker.SetPotion(G.DF_DIS_CHIP_POS.x, G.DF_DIS_CHIP_POS.y);
		m_CScoreBox.Init();
		m_CScoreBox.SetPotion(G.DF_SCOREBOX_START_POS.x, G.DF_SCOREBOX_START_POS.y);
		
		//ＰＩＮＧタイマー
		m_CPingTimer.SetDiffTime(5f);
	}
	
	/**
	 * 메인 프레임을 업데이트 한다
	 * @param nTime		시스템 시간 
	 * @param fElapsedTime	이전과의 시간차
	 */
	public void Update(long nTime, float fElapsedTime)
	{
		// Pings are sent only when the play state is not E_PLAY_NULL and UpdateFrame returns true.
		// The send time is stored in g_PingCheckClock before the message carrying
		// g_PingCheckStatus goes out.
		if(G.g_pGame.m_CPlay.GetPlayState() != CPlayDefine.E_PLAY_STATE.E_PLAY_NULL)
		{
			if(m_CPingTimer.UpdateFrame(nTime))
			{
				G.g_PingCheckClock = System.currentTimeMillis();
				CCOMM_MSG_ANTENA_CHECK	 	SendMsg 	             = new CCOMM_MSG_ANTENA_CHECK(G);
				SendMsg.Set();
				SendMsg.AddSet(G.g_PingCheckStatus);
				G.g_GameSocket.SendUserMsg(SendMsg);
			}
		}
		
		m_CPlayButton.Update(nTime, fElapsedTime);
		m_CRule.Update(nTime, fElapsedTime);
		m_CWheel.Update(nTime, fElapsedTime);			
		
		m_CPlayerManager.Update(nTime, fElapsedTime);
		m_CBettingManager.Update(nTime, fElapsedTime);
		m_CMarker.Update(nTime, fElapsedTime);
		m_CScoreBox.Update(nTime, fElapsedTime);
		
		// For example, when the count reaches 268435455 it becomes 0, and the next Update makes it
		// 1.
		m_dwPlayCount++;
		if(m_dwPlayCount == 268435455)
			m_dwPlayCount = 0;
	}
	
	/**
	 * 메인 게임 화면을 그린다
	 * @param gl OpenGL
	 * @param nTime		시스템 시간 
	 * @param fElapsedTime	이전과의 시간차
	 */
	public void Render(GL11 gl, long nTime, float fElapsedTime)
	{
		// Call order is layer order: later calls draw on top. Buttons, coins, players, marker,
		// score box, ping and limits therefore appear over the board, betting, wheel, video and
		// countdown.
		m_CPlayRender.RenderBoard(gl);			// 背景
		m_CBettingManager.Render(gl, nTime, fElapsedTime);		// ベッティング
		m_CWheel.Render(gl, nTime, fElapsedTime);				// ルーレット
		m_CPlayRender.RenderMovie(gl);			// 비디오를 그린다

		m_CPlayRender.RenderTime(gl);			// カウントダウン
		
		
		
		m_CPlayButton.Render(gl, nTime, fElapsedTime);			// ボタン
		
		m_CPlayRender.RenderCoin(gl, nTime, fElapsedTime);	
		m_CPlayerManager.Render(gl, nTime, fElapsedTime);
		m_CMarker.Render(gl);
		m_CScoreBox.Render(gl);		
		
		//ＰＩＮＧＣｈｅｃｋ
		int pingstate	= 4 - G.g_PingCheckStatus;
		CDX_Sprite	pSprite		= G.g_pGame.m_SPR_Image[ImageDefine.E_IMG_ID.IMG_PING.value()];
		pSprite.SetCurrentTextureCount(pingstate);
		pSprite.UpdateScale(1f, 1f, 1f);				// スケーリングを更新
		pSprite.UpdateColor(1f, 1f, 1f, 1f);			// 色を変える
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_PING.value());
		
		//Ｍａｘ、ＭＩＮ表示
		G.g_pGame.m_SPR_Image[ImageDefine.E_IMG_ID.IMG_MAXMIN_MAX.value()].UpdateScale(0.7f, 1f, 1f);
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_MAXMIN_MAX.value(), 300f, 149f);

		m_MaxMinFont.RenderNum(gl, G.g_MinMaxSetup[G.g_LobbyIndex].MaxLimit, 355f, 149f);
		
		G.g_pGame.m_SPR_Image[ImageDefine.E_IMG_ID.IMG_MAXMIN_MIN.value()].UpdateScale(0.7f, 1f, 1f);
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_MAXMIN_MIN.value(), 300f, 130f);	
		m_MaxMinFont.RenderNum(gl, G.g_MinMaxSetup[G.g_LobbyIndex].MinLimit, 355f, 130f);
	}
	 
	
	/**
	 * ボタン events update 
	 * @param eTouchState	押されたマウスイベント	
	 * @param pointx		X座標
	 * @param pointy		Y座標
	 */
	public void  UpdateTouch(typedefine.E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		// Every touch goes first to the play buttons and then to the betting manager. Click uses
		// the same order.
		m_CPlayButton.UpdateTouch(eTouchState, pointx, pointy);
		m_CBettingManager.UpdateTouch(eTouchState, pointx, pointy);
	}
	
	/**
	 * クリック処理
	 */
	public void  Click()
	{
		m_CPlayButton.Click();
		m_CBettingManager.Click();  
	}
	 
	
}
