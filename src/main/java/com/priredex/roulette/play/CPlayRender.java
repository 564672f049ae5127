/*
 * Draws the roulette table's fixed display: the board, the TV panel, an animated balance icon with
 * the local player's spendable money, the betting countdown and the local player's total bet.
 * OneInit must run before any Render call, because it sets up the three number fonts and creates
 * the timer that RenderCoin polls. Every sprite comes from the shared G.g_pGame.m_SPR_Image table.
 * The money figures are read each frame from the player that the player manager's GetOneSelf
 * returns, so none of them are kept here.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.utils.CMyFont;
import com.priredex.noli.utils.CMyTimer;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;

import javax.microedition.khronos.opengles.GL11;

public class CPlayRender {
	GD G = null;
	
	CMyFont m_CPlayBetTimeFont = null;
	CMyFont m_CPlayTotalBetFont = null;
	CMyFont m_CPlayGameMoneyFont = null;
	CMyTimer m_CCoinNameTime = null;
	
	public CPlayRender(GD pG)
	{
		G = pG;
		m_CPlayBetTimeFont = new CMyFont(G);
		m_CPlayTotalBetFont = new CMyFont(G);
		m_CPlayGameMoneyFont = new CMyFont(G);
	}
	
	public void OneInit()
	{
		m_CPlayBetTimeFont.Init(ImageDefine.E_IMG_ID.IMG_ROULETTE_REMAINING_TIME_NUM.value(), 1f, 1f, typedefine.E_FONT_FORMAT.DT_CENTER.value() | typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_NORMAL);
		m_CPlayTotalBetFont.Init(ImageDefine.E_IMG_ID.IMG_ROULETTE_TOTAL_BET_NUM.value(), 1f, 1f, typedefine.E_FONT_FORMAT.DT_CENTER.value() | typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_COMMA_LEFT_MARK);
		m_CPlayGameMoneyFont.Init(ImageDefine.E_IMG_ID.IMG_ROULETTE_BALANCE_FONT.value(), 1f, 1f, typedefine.E_FONT_FORMAT.DT_RIGHT.value() | typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_COMMA_LEFT_MARK);
		
		// The timer is created here rather than in the constructor, so calling RenderCoin before
		// OneInit would hit a null timer. Every 5f interval it restarts the balance icon's
		// animation.
		m_CCoinNameTime = new CMyTimer();
		m_CCoinNameTime.SetDiffTime(5f);
		
		// The balance icon starts on frame 0 with a maximum count of 0, so it stays still until
		// the timer first fires.
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[ImageDefine.E_IMG_ID.IMG_ROULETTE_BALANCE01.value()];
		pSprite.SetCurrentTextureCount(0);
		pSprite.SetAniCount(0);
		pSprite.SetAniCountMax(0);
	}
	
	public void Destroy()
	{
		if(m_CCoinNameTime != null)
		{
			m_CCoinNameTime = null;
		}
	}
	
	public void RenderBoard(GL11 gl)
	{
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD.value());
	}
	
	public void RenderMovie(GL11 gl)
	{
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_ROULETTE_TV_BASE.value());
		
		if( G.g_MyUserInfo.LobbyStatus[0] == 0 )
		{
			G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_ROULETTE_TV_COVER.value());
		}
	}
	
	public void RenderCoin(GL11 gl, long nTime, float fElapsedTime)
	{
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[ImageDefine.E_IMG_ID.IMG_ROULETTE_BALANCE01.value()];
		
		// Once the animation counter has reached its maximum, the sprite is put back on frame 0
		// with a maximum of 0.
		if( pSprite.m_dwAniCount >= pSprite.m_dwMaxAniCount )
		{
			pSprite.SetCurrentTextureCount(0);
			pSprite.SetAniCount(0);
			pSprite.SetAniCountMax(0);
		}
		
		if( m_CCoinNameTime.UpdateFrame(nTime) )
		{
			pSprite.m_MyTimer.ResetTime(nTime);
			pSprite.SetCurrentTextureCount(0);
			pSprite.SetAniCount(0);
			// A maximum of 1 lets the icon play one run, after which the check above stops it
			// again.
			pSprite.SetAniCountMax(1);
		}
		
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_ROULETTE_BALANCE01.value());
		
		CPlayer pOneSelfPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
		if(pOneSelfPlayer != null)
		{
			// Only money not yet on the table is shown, so holding 1000 with 300 bet displays 700.
			// Anything under the first minimum bet amount shows as 0, so 50 against a minimum of
			// 100 shows 0.
			int nGameMoney = pOneSelfPlayer.m_nGameMoney - pOneSelfPlayer.m_nBetMoney;
			
			if(nGameMoney < G.g_MinMaxSetup[0].BetTypeMoney[0])nGameMoney = 0;
			
			m_CPlayGameMoneyFont.RenderNum(gl, nGameMoney);
		}else{
			m_CPlayGameMoneyFont.RenderNum(gl, 0);
		}
	}
	
	public void RenderTime(GL11 gl)
	{
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_ROULETTE_REMAINING_TIME.value());
		
		if(G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eRuleState == CRouletteRule.E_ROULETTE_RULE.E_RULE_BETTING)
		{
			// remaining betting seconds, clamped to the 20 second betting window
			float bettime = 20f - G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_fBetTime + 1f ;
			
			// For example, an m_fBetTime of 5.3 gives 15.7 and shows 15, while 0 gives 21 and is
			// clamped to 20.
			if(bettime < 0f)bettime = 0f;
			else if(bettime > 20f)bettime = 20f;
			
			m_CPlayBetTimeFont.RenderNum(gl, (int)bettime);
		}else{
			m_CPlayBetTimeFont.RenderNum(gl, 0);
		}
		
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_ROULETTE_TOTAL_BET_TIME.value());
		
		CPlayer pOneSelfPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
		if(pOneSelfPlayer != null)m_CPlayTotalBetFont.RenderNum(gl, pOneSelfPlayer.m_nBetMoney);
	}
}
