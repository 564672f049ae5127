/*
 * Runs the lobby screen. It builds the lobby buttons and number fonts, then each frame draws the
 * background, the player figures, the buttons and the community badge. It passes touches to the
 * buttons and turns a released button into an action. Player data lives in the shared
 * G.g_MyUserInfo: UpdateUserInfo, UpdateMoney and UpdateState copy it into this view's fields and
 * set button visibility, and Render reads those copies plus a few shared values. OneInit must run
 * before Render, UpdateTouch or Click, because those index the button slots that OneInit fills
 * through CreateButton.
 */
package com.priredex.roulette.view;

import com.priredex.noli.utils.BtnNode;
import com.priredex.noli.utils.CMyFont;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.CPlayDefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ButtonDefine;
import com.priredex.roulette.Resource.ImageDefine;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL11;

public class CChannelView
{
	/**
	 * Shared game context; every method reaches the buttons, the play state, the user record and
	 * the web view through it.
	 */
	private GD 		G = null;
	
	/**
	 * Set up in OneInit: A draws the ranking, B the money, C the displayed user count, and the
	 * badge font the community badge count.
	 */
	CMyFont			m_CLobbyFontA = null;
	CMyFont			m_CLobbyFontB = null;
	CMyFont			m_CLobbyFontC = null;
	CMyFont			m_CBadgeFont = null;
	
	int				m_nRanking = 0;
	public String			m_strNickName = "";
	int				m_nMoney = 0;
	/**
	 * Raw count read from LobbyStatus[6]; only the derived m_nUserCount is drawn.
	 */
	int				m_nOriginUserCount = 0;
	int				m_nUserCount = 0;
	
	/**
	 * Set by UpdateState from LobbyStatus[0]; Render draws the community badge only while this is
	 * true.
	 */
	public boolean		m_bCommunityFlag = false;
	boolean			m_bCouponFlag = false;
	boolean			m_bShopFlag = false;
	
	/**
	 * Filled by SetBadge from LobbyStatus[3]; the label holds the count as text when the flag is
	 * set and is empty otherwise.
	 */
	boolean			m_bBadgeFlag = false;
	int				m_nBadge = 0;
	String			m_strBadgeLabel = "";
	
	/**
	 * One flag per entry of G.g_GameLinkUrl (0 baccarat, 1 bingo, 2 vslot1); true means the
	 * package was installed when OneInit ran, so Click launches the game instead of opening its
	 * store page.
	 */
	boolean[]		m_bGame = null;
	
	public CChannelView(GD g)
	{
		this.G = g;
		
		m_CLobbyFontA = new CMyFont(G);
		m_CLobbyFontB = new CMyFont(G);
		m_CLobbyFontC = new CMyFont(G);
		m_CBadgeFont = new CMyFont(G);
		
		// Starts as three false flags; only OneInit sets any of them to true.
		if(m_bGame == null)
			m_bGame = new boolean[3];
		Arrays.fill(m_bGame, false);
	}
	
	public void OneInit()
	{
		// An installed game gets the RUN image and a half-alpha enable colour, and its m_bGame
		// flag is set; otherwise the button gets the plain image and the flag stays false.
		if(true == G.App.isPackageInstalled(G.g_GameLinkUrl[0]))
		{
			G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BACCARAT.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_BACCARAT_RUN_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BACCARAT.value()].SetEnableColor(1.0f, 1.0f, 1.0f, 0.5f);
			m_bGame[0] = true;
		}
		else
		{
			G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BACCARAT.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_BACCARAT_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		}
		
		if(true == G.App.isPackageInstalled(G.g_GameLinkUrl[1]))
		{
			G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BINGO.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_BINGO_RUN_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BINGO.value()].SetEnableColor(1.0f, 1.0f, 1.0f, 0.5f);
			m_bGame[1] = true;
		}
		else
		{
			G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BINGO.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_BINGO_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		}
		
		// Roulette always gets the RUN image, with no install check and no enable colour.
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_ROULETTE.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_ROULETTE_RUN_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		
		if(true == G.App.isPackageInstalled(G.g_GameLinkUrl[2]))
		{
			G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_VSLOT1.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_VSLOT1_RUN_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_VSLOT1.value()].SetEnableColor(1.0f, 1.0f, 1.0f, 0.5f);
			m_bGame[2] = true;
		}
		else
		{
			G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_VSLOT1.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_VSLOT1_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		}
		
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COMMUNITY.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_COMMUNITY_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COUPON.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_COUPON_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_RANK.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_RANK_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_MYINFO.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_MYINFO_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_SHOP.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_SHOP_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_HELP.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_HELP_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		G.g_pGame.CreateButton(ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_LOGOUT.value(), ImageDefine.E_IMG_ID.IMG_LOBBY_LOGOUT_BTN.value(), BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE);
		
		// The badge font draws plain digits; fonts A, B and C share x 48.5 and stack downward at y
		// -89.5, -165.5 and -203.5, drawing comma-grouped numbers.
		m_CBadgeFont.Init(-332.0f, -53.0f, 0, 0, ImageDefine.E_IMG_ID.IMG_LOBBY_BADGE_NUMBER.value(), 1.0f, 1.0f, typedefine.E_FONT_FORMAT.DT_LEFT.value()|typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_NORMAL);
		
		m_CLobbyFontA.Init(48.5f, -89.5f, 0, 0, ImageDefine.E_IMG_ID.IMG_LOBBY_NUMBER.value(), 1.0f, 1.04375f, typedefine.E_FONT_FORMAT.DT_LEFT.value()|typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_COMMA);
		m_CLobbyFontB.Init(48.5f, -165.5f, 0, 0, ImageDefine.E_IMG_ID.IMG_LOBBY_NUMBER.value(), 1.0f, 1.04375f, typedefine.E_FONT_FORMAT.DT_LEFT.value()|typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_COMMA);
		m_CLobbyFontC.Init(48.5f, -203.5f, 0, 0, ImageDefine.E_IMG_ID.IMG_LOBBY_NUMBER.value(), 1.0f, 1.04375f, typedefine.E_FONT_FORMAT.DT_LEFT.value()|typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_COMMA);
	}
	
	/**
	 * Does nothing; the view's fields change only through UpdateUserInfo, UpdateMoney, UpdateState
	 * and SetBadge.
	 */
	public void Update()
	{
	}
	
	/**
	 * Later draw calls paint over earlier ones, so the curtain image lies above the buttons and
	 * badge, and the nickname and version text lie above the curtain.
	 */
	public void Render(GL11 gl, long nTime, float fElapsedTime) 
	{
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOBBY_BG.value());
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOBBY_TOTAL_INFO.value());
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOBBY_TOTAL_SHADOW.value());
		
		m_CLobbyFontA.RenderNum(gl, m_nRanking);

		// money below the minimum bet is shown as zero
		int nGameMoney = m_nMoney;
		// The test is strict: with BetTypeMoney[0] at 1000, a balance of 999 shows 0 and a balance
		// of 1000 shows 1000.
		if(nGameMoney < G.g_MinMaxSetup[0].BetTypeMoney[0]) nGameMoney = 0;
		m_CLobbyFontB.RenderNum(gl, nGameMoney);
		m_CLobbyFontC.RenderNum(gl, m_nUserCount);
		
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BACCARAT.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BINGO.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_ROULETTE.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_VSLOT1.value()].Render(gl);
		
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COMMUNITY.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COUPON.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_RANK.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_MYINFO.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_SHOP.value()].Render(gl);
		
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_HELP.value()].Render(gl);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_LOGOUT.value()].Render(gl);
		
		// The badge image depends on the digit count of LobbyStatus[3]: 7 picks BADGE_A, 42 picks
		// BADGE_B, and 150 picks BADGE_C. A value of zero or below draws neither image nor number.
		if(true == m_bCommunityFlag)
		{
			if(G.g_MyUserInfo.LobbyStatus[3] > 0)
			{
				if(G.g_MyUserInfo.LobbyStatus[3] < 10)
					G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOBBY_BADGE_A.value());
				else if(G.g_MyUserInfo.LobbyStatus[3] < 100)
					G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOBBY_BADGE_B.value());
				else
					G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOBBY_BADGE_C.value());
				
				m_CBadgeFont.RenderNum(gl, G.g_MyUserInfo.LobbyStatus[3]);
			}
		}
		
		G.g_pGame.RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOBBY_CURTAIN.value());
		
		// The nickname appears only while the play state is E_PLAY_CHANNEL; its scale follows the
		// screen width ratio.
		if(G.g_pGame.m_CPlay.GetPlayState() == CPlayDefine.E_PLAY_STATE.E_PLAY_CHANNEL)
		{
			G.g_pGame.m_TexFont.SetPolyColor(0.94f, 0.627f, 0.0f);
			G.g_pGame.m_TexFont.SetScale(1.3f*G.DF_SCREEN_RATIO_W);
			String strNickName = String.format("%s", G.g_pGame.m_CPlay.m_CChannelView.m_strNickName);
			G.g_pGame.m_TexFont.PrintAt(gl, strNickName, 440, 383);
		}
		
		// The shared text font keeps its colour and scale between prints, so both are set again
		// here, and the scale goes back to 1.0 for the version string.
		G.g_pGame.m_TexFont.SetPolyColor(G.DF_VERSION_COLOR);
		G.g_pGame.m_TexFont.SetScale(1.0f);
		String strVersionName = String.format("Ver.%s", G.DF_VERSION_NAME);
		G.g_pGame.m_TexFont.PrintAt(gl, strVersionName, G.DF_VERSION_POS_X, G.DF_VERSION_POS_Y);
	}
	
	/**
	 * While a web link view is open, no lobby button receives touch updates.
	 */
	public void UpdateTouch(typedefine.E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		if(false == G.App.m_CWeb.m_bViewLinkOpenFlag)
		{
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BACCARAT.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BINGO.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_ROULETTE.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_VSLOT1.value()].Update(eTouchState, pointx, pointy);
			
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COMMUNITY.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COUPON.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_RANK.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_MYINFO.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_SHOP.value()].Update(eTouchState, pointx, pointy);
			
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_HELP.value()].Update(eTouchState, pointx, pointy);
			G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_LOGOUT.value()].Update(eTouchState, pointx, pointy);
		}
	}
	
	/**
	 * The else-if chain handles at most one button per call, tested in the order listed.
	 */
	public void Click()
	{
		if(false == G.App.m_CWeb.m_bViewLinkOpenFlag)
		{
			// When G.g_bButtonNoTouch is set, released buttons are ignored.
			if(true == G.g_bButtonNoTouch)
				return;
			
			if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BACCARAT.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_BACCARAT ***");
				
				// m_bGame is fixed at OneInit, so a game installed afterwards still opens the
				// store page until OneInit runs again.
				if(true == m_bGame[0])
				{
					G.App.ActionGameRun(G.g_GameLinkUrl[0]);
				}
				else
				{
					// Builds a market details URI from the package id held in g_GameLinkUrl.
					G.App.ActionUrl(String.valueOf("market://details?id=")+G.g_GameLinkUrl[0]);
				}
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_BINGO.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_BINGO ***");
				
				if(true == m_bGame[1])
				{
					G.App.ActionGameRun(G.g_GameLinkUrl[1]);
				}
				else
				{
					G.App.ActionUrl(String.valueOf("market://details?id=")+G.g_GameLinkUrl[1]);
				}
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_ROULETTE.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_ROULETTE ***");
				
				// Roulette changes the play state to bet-type selection rather than launching an
				// external package.
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_BETTYPE);
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_VSLOT1.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_VSLOT1 ***");
				
				if(true == m_bGame[2])
				{
					G.App.ActionGameRun(G.g_GameLinkUrl[2]);
				}
				else
				{
					G.App.ActionUrl(String.valueOf("market://details?id=")+G.g_GameLinkUrl[2]);
				}
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COMMUNITY.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_COMMUNITY ***");
				
				ViewLinkCommunity();
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COUPON.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_COUPON ***");
				
				ViewLinkCoupon();
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_RANK.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_RANK ***");
				
				ViewLinkRanking();
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_MYINFO.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_MYINFO ***");
				
				ViewLinkMyInfo();
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_SHOP.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_SHOP ***");
				
				G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_SHOP);
			}			
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_HELP.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_HELP ***");
				
				ViewLinkHelp();
			}
			else if(G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_LOGOUT.value()].IsUp(true))
			{
				GD.LOG(getClass().getName(), "*** CLobbyView Click() E_BTNOBJ_LOBBY_LOGOUT ***");
				
				// Logout takes the same path as a back action.
				BTNOBJ_BACK();
			}
		}
	}
	
	/**
	 * Closes the game socket if one exists, then returns to the login state.
	 */
	public void BTNOBJ_BACK()
	{
		if(G.g_GameSocket != null)
		{
			G.g_GameSocket.Close();
		}
		
		G.g_pGame.m_CPlay.SetPlayState(CPlayDefine.E_PLAY_STATE.E_PLAY_LOGIN);
	}
	
	/**
	 * Copies ranking, nickname, money and user count from the shared user record. Call it again
	 * after that record changes, or the lobby keeps drawing the old values.
	 */
	public void UpdateUserInfo()
	{
		m_nRanking = G.g_MyUserInfo.LobbyStatus[5];
		m_strNickName = G.g_DataType.byteToString(G.g_MyUserInfo.Nick);
		m_nMoney = G.g_MyUserInfo.Money;
		
		// Example: a raw count of 12 is displayed as 120 plus whatever myrand(30) returns. A new
		// offset is drawn on each call, so the displayed number can change even when the raw count
		// stays the same.
		m_nOriginUserCount = G.g_MyUserInfo.LobbyStatus[6];
		
		// displayed user count is scaled up with a random offset
		m_nUserCount = (m_nOriginUserCount * 10) + G.g_CMyRandom.myrand(30);
	}
	
	public void UpdateMoney()
	{
		m_nMoney = G.g_MyUserInfo.Money;
	}
	
	/**
	 * Each nonzero LobbyStatus entry counts as on: [0] controls the community button and badge,
	 * [1] the coupon button, and [2] the shop button.
	 */
	public void UpdateState()
	{
		if(G.g_MyUserInfo.LobbyStatus[0] == 0)
			m_bCommunityFlag = false;
		else
			m_bCommunityFlag = true;
		
		if(G.g_MyUserInfo.LobbyStatus[1] == 0)
			m_bCouponFlag = false;
		else
			m_bCouponFlag = true;		
		
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COMMUNITY.value()].SetVisible(m_bCommunityFlag);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COUPON.value()].SetVisible(m_bCouponFlag);
		
		// The badge follows the same LobbyStatus[0] switch as the community button.
		if(G.g_MyUserInfo.LobbyStatus[0] == 0)
			SetBadge(false);
		else
			SetBadge(true);
		
		if(G.g_MyUserInfo.LobbyStatus[2] == 0)
			m_bShopFlag = false;
		else
			m_bShopFlag = true;
		
		// MYINFO and SHOP have opposite visibility, so exactly one of the two is visible.
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_MYINFO.value()].SetVisible(!m_bShopFlag);
		G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_SHOP.value()].SetVisible(m_bShopFlag);
	}
	
	/**
	 * Reads the badge count even when Flag is false; only the label depends on the flag, so 5 with
	 * Flag true gives "5" and with Flag false gives "".
	 */
	void SetBadge(boolean Flag)
	{
		m_bBadgeFlag = Flag;
		m_nBadge = G.g_MyUserInfo.LobbyStatus[3];
		
		if(m_bBadgeFlag == true)
			m_strBadgeLabel = "" + m_nBadge;
		else
			m_strBadgeLabel = "";
	}
	
	void RenderBadge()
	{
		if(true == m_bBadgeFlag) 
		{
			if(m_nBadge > 0 && m_nBadge < 100)
			{
				if(m_nBadge < 10)
				{
					
				}
				else
				{
					
				}
			}
		}
	}
	
	/**
	 * Changes only the shared user record; the lobby shows the new balance after UpdateMoney or
	 * UpdateUserInfo copies it into m_nMoney.
	 */
	public void AddCredit(int nAddMoney)
	{
		G.g_MyUserInfo.Money += nAddMoney;
	}
	
	/**
	 * Converts the WebCert bytes to a string and appends a query of fixed gamecode 140, web cert,
	 * Seq, language code, Android id and phone number to CommunityAddr. The page opens in the
	 * app's web view, which sets the link-open state that UpdateTouch and Click check.
	 */
	public void ViewLinkCommunity()
	{
		String strWebCert = G.g_DataType.byteToString(G.g_MyUserInfo.WebCert);
		String strUrl = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", G.g_GetServerInfo.CommunityAddr, 140, strWebCert, G.g_MyUserInfo.Seq, G.g_LanguageCode, G.g_AndroidId, G.g_PhoneNumber);
		G.App.m_CWeb.OpenUrl(strUrl);
	}
	
	/**
	 * Builds the same query as ViewLinkCommunity against CouponAddr.
	 */
	public void ViewLinkCoupon()
	{
		String strWebCert = G.g_DataType.byteToString(G.g_MyUserInfo.WebCert);
		String strUrl = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", G.g_GetServerInfo.CouponAddr, 140, strWebCert, G.g_MyUserInfo.Seq, G.g_LanguageCode, G.g_AndroidId, G.g_PhoneNumber);
		G.App.m_CWeb.OpenUrl(strUrl);
	}
	
	/**
	 * Builds the same query against RankAddr.
	 */
	public void ViewLinkRanking()
	{
		String strWebCert = G.g_DataType.byteToString(G.g_MyUserInfo.WebCert);
		String strUrl = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", G.g_GetServerInfo.RankAddr, 140, strWebCert, G.g_MyUserInfo.Seq, G.g_LanguageCode, G.g_AndroidId, G.g_PhoneNumber);
		G.App.m_CWeb.OpenUrl(strUrl);
	}
	
	/**
	 * Builds the same query against NoticeAddr.
	 */
	public void ViewLinkHelp()
	{
		String strWebCert = G.g_DataType.byteToString(G.g_MyUserInfo.WebCert);
		String strUrl = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", G.g_GetServerInfo.NoticeAddr, 140, strWebCert, G.g_MyUserInfo.Seq, G.g_LanguageCode, G.g_AndroidId, G.g_PhoneNumber);
		G.App.m_CWeb.OpenUrl(strUrl);
	}
	
	/**
	 * Builds the same query against MyInfoAddr.
	 */
	public void ViewLinkMyInfo()
	{
		String strWebCert = G.g_DataType.byteToString(G.g_MyUserInfo.WebCert);
		String strUrl = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", G.g_GetServerInfo.MyInfoAddr, 140, strWebCert, G.g_MyUserInfo.Seq, G.g_LanguageCode, G.g_AndroidId, G.g_PhoneNumber);
		G.App.m_CWeb.OpenUrl(strUrl);
	}	
	
	/**
	 * Builds the same query against CouponAddr; Click never calls this method.
	 */
	public void ViewLinkSetting()
	{
		String strWebCert = G.g_DataType.byteToString(G.g_MyUserInfo.WebCert);
		String strUrl = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", G.g_GetServerInfo.CouponAddr, 140, strWebCert, G.g_MyUserInfo.Seq, G.g_LanguageCode, G.g_AndroidId, G.g_PhoneNumber);
		G.App.m_CWeb.OpenUrl(strUrl);
	}
	
	/**
	 * Builds the same query against CouponAddr; the shop button in Click changes the play state
	 * instead of calling this method.
	 */
	public void ViewLinkShop()
	{
		String strWebCert = G.g_DataType.byteToString(G.g_MyUserInfo.WebCert);
		String strUrl = String.format("%s?gamecode=%d&web_cert=%s&seq=%d&cc=%s&android_id=%s&phonenumber=%s", G.g_GetServerInfo.CouponAddr, 140, strWebCert, G.g_MyUserInfo.Seq, G.g_LanguageCode, G.g_AndroidId, G.g_PhoneNumber);
		G.App.m_CWeb.OpenUrl(strUrl);
	}	
}
