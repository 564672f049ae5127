/*
 * Drives one game instance through a mode state machine: OnCreateDevice builds or reuses the
 * buttons, touch handler, sprite and resource managers, sound objects, timer, camera and play
 * state, and registers itself as G.g_pGame. It also sums the loading work. Each frame,
 * OnFrameProcess gates on the timer and then calls OnFrameMove before OnFrameRender, so anything
 * the move step creates is ready for that frame's render. The one-shot ONEINIT step builds the
 * display list, sets up login and connects to the servers, then switches to PLAY. In PLAY, touch,
 * clicks and rendering go to CPlayState. OnDestroyDevice and Reset tear down or clear the shared
 * objects, sounds and the login byte buffers in G.
 */
package com.priredex.roulette;

import com.priredex.noli.dxclass.CCamera;
import com.priredex.noli.dxclass.CDX_SetRender;
import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.sound.AngleSound;
import com.priredex.noli.sound.Sound;
import com.priredex.noli.sound.SoundPoolManager;
import com.priredex.noli.utils.BtnNode;
import com.priredex.noli.utils.CMyFPS;
import com.priredex.noli.utils.CMyTimer;
import com.priredex.noli.utils.TexFont;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.Network.GET_SERVER_INFO;
import com.priredex.roulette.Resource.ButtonDefine;
import com.priredex.roulette.Resource.CResourceManager;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.Resource.SoundDefine;
import com.priredex.roulette.UserStruct.USER_CLIENT_INFO;
import com.priredex.roulette.UserStruct.USER_JOIN_INFO;
import com.priredex.roulette.spobject.CSP_Manager;
import com.priredex.roulette.spobject.CSP_Object;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class CFighter
{
	private GD					G = null;
	// define
	public CSP_Manager		    m_pSP_Manager = null;
	public CResourceManager    	m_pResourceManager = null;
	public CDX_Sprite[]         m_SPR_Image = null;
	public Sound				m_Sound = null; 
	public AngleSound[]			m_Music = null;
	/**
	 * Loading progress counter pair; RenderGameLoading divides m_nLoadingCur by m_nLoadingTotal to
	 * size the loading bar.
	 */
	int                         m_nLoadingTotal = 0;
	int 					    m_nLoadingCur = 0;
	String						m_LoadingName = "";
 
	public CPlayDefine.E_GAME_MODE  m_GameMode = CPlayDefine.E_GAME_MODE.E_GAME_NULL;
	public CMyTimer			    m_CMyTimer = null;
	public CMyFPS				m_CMyFPS = null;
	public CCamera				m_CCamera = null;
	public CDX_SetRender		m_CDX_SetRender = null;
	/**
	 * Sprite instances updated and drawn in list order; copy-on-write so iteration works on a
	 * snapshot while other code adds entries.
	 */
	public CopyOnWriteArrayList<CSP_Object> m_DisplayManager = null;
	public CButton[] m_CButton = null;
	public CTouch	 m_CTouch = null;
	public CPlayState   		m_CPlay = null;
    public TexFont              m_TexFont = null;		
	
	public CFighter(GD g)
	{
		G=g;
	}
	
	/**
	 * Every member is created only when still null, so a second call reuses existing objects, but
	 * it still reloads resource info and calls m_CPlay.Create again. The resource info must be
	 * loaded before the totals are read for the loading count.
	 */
	public boolean OnCreateDevice() 
	{
		G.g_pGame = this;
		m_GameMode = CPlayDefine.E_GAME_MODE.E_GAME_NULL;
		m_nLoadingTotal = 0;
		m_nLoadingCur = 0;
		m_LoadingName = "";
		
		if(m_CButton == null)
		{
			m_CButton = new CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MAX.value()];
			for(int i = 0; i < ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MAX.value(); i++)
			{
				m_CButton[i] = new CButton(G); 
			}
		}
		
		if(m_CTouch == null)
		{
			m_CTouch = new CTouch(G);
		}

		if(m_pSP_Manager == null)
			m_pSP_Manager = new CSP_Manager(G);
		
		// sp class create
		m_pSP_Manager.OnCreateDevice();
		// resource info load
		if(m_pResourceManager == null)
			m_pResourceManager = new CResourceManager(G);
		
		m_pResourceManager.InfoLoad(CResourceManager.E_RESOURCE_TYPE.eRESOURCE_IMAGE.value());
		m_pResourceManager.InfoLoad(CResourceManager.E_RESOURCE_TYPE.eRESOURCE_SOUND.value());

		// image root class
		if(m_SPR_Image == null)
		   m_SPR_Image = new CDX_Sprite[ImageDefine.E_IMG_ID.IMG_MAX.value()];

	    if(m_Sound == null)
	    	m_Sound = new SoundPoolManager(G);
	    
	    if(m_Music == null)
	    	m_Music = new AngleSound[SoundDefine.E_MUSIC_ID.MUSIC_MAX.value()];

		// loading state
		m_nLoadingTotal = 0;
		// Loading total is the frame, sound and music counts plus 20; for example 100 frames, 30
		// sounds and 5 musics give 155. The float sum is narrowed back to int by the compound
		// assignment.
		m_nLoadingTotal += m_pResourceManager.GetFrameTotalCount();
		m_nLoadingTotal += m_pResourceManager.GetSoundTotalCount();
		m_nLoadingTotal += m_pResourceManager.GetMusicTotalCount();
		m_nLoadingTotal += (10.0f * 2.0f);
		m_nLoadingCur = 0;
 
		if(m_DisplayManager == null)	
			m_DisplayManager = new CopyOnWriteArrayList<CSP_Object>();

		// game timer
		if(m_CMyTimer == null)
			m_CMyTimer = new CMyTimer();
		
		// fps check
		if(m_CMyFPS == null)
			m_CMyFPS = new CMyFPS();
		if(m_CCamera == null)
			m_CCamera = new CCamera(G);
		
		if(m_CDX_SetRender == null)
			m_CDX_SetRender = new CDX_SetRender(G);

		// create play state fist
		if(m_CPlay == null)
			m_CPlay = new CPlayState(G);
		
		m_CPlay.Create();
		
		if(G.g_GetServerInfo == null)
			G.g_GetServerInfo = new GET_SERVER_INFO();
		
		if(G.g_MemberJoinInfo == null)
			G.g_MemberJoinInfo = new USER_JOIN_INFO(G);
		
		if(G.g_MyUserInfo == null)
			G.g_MyUserInfo = new USER_CLIENT_INFO(G);

		return true;
	}
	
	/**
	 * Tears down in a fixed order: buttons, play state, font, display objects, the sprite manager
	 * (given G.g_GL), music tracks, sound pool, login buffers, then resources. Destroyed members
	 * are set to null, so the next OnCreateDevice rebuilds them.
	 */
	public void OnDestroyDevice()
	{
		m_GameMode = CPlayDefine.E_GAME_MODE.E_GAME_NULL;
		int i;
 
		if(m_CButton != null)
		{
			for(i = 0; i < ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MAX.value(); i++)
			{
				m_CButton[i].Destroy();
			}
			G.g_bBtnEventFlag = false;
			G.g_bBtnOneDownFlag = false;
		}
		 
		if(m_CPlay != null)
		{
			m_CPlay.Destroy();
		}
		m_CPlay = null;
		
		if(m_TexFont != null)
		{
			m_TexFont.Destroy();
			m_TexFont = null;
		}
		 
		if(m_DisplayManager != null)
		{
			for(CSP_Object pSpObject : m_DisplayManager)
			{
				pSpObject.Destroy();
			}
			m_DisplayManager.clear();
		}
		
		if(m_pSP_Manager != null)
		{
			m_pSP_Manager.OnDestroyDevice(G.g_GL);
			m_pSP_Manager = null;
		}
		
		for(i = 0; i < SoundDefine.E_MUSIC_ID.MUSIC_MAX.value(); i++)
		{
			if(m_Music[i] != null)
			{	
				m_Music[i].delete();
				m_Music[i] = null;
			}
		}
		
		if(m_Sound != null)
		{
			m_Sound.stopSound();
			m_Sound.DestroyPath();
			m_Sound = null;
		}
		
		// Overwrites the login ID and password buffers with zero bytes in place, keeping their
		// length.
		Arrays.fill(G.g_LoginID, (byte) 0);
		Arrays.fill(G.g_LoginPass, (byte) 0);
		
		if(m_pResourceManager != null)
		{
			m_pResourceManager.Destroy();
			m_pResourceManager = null;
		}
	}
	
	/**
	 * Returns to a clean idle state without freeing anything: loading progress, button states and
	 * button flags are cleared, all sounds and both background tracks stop, and the login buffers
	 * are zeroed.
	 */
	public void Reset()
	{
		m_nLoadingCur = 0;
		m_LoadingName = "";
	
		if(m_CButton != null)
		{
			for(int i = 0; i < ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MAX.value(); i++)
			{
				m_CButton[i].Reset();
			}
			G.g_bBtnEventFlag = false;
			G.g_bBtnOneDownFlag = false;
		}

		if(m_Sound != null)
		   m_Sound.stopSound();
		
		if(G.g_pGame != null)
		{	
			G.g_pGame.StopMusic(SoundDefine.E_MUSIC_ID.MUSIC_BGM.value());
			G.g_pGame.StopMusic(SoundDefine.E_MUSIC_ID.LOBBY_BGM.value());
		}
		
		Arrays.fill(G.g_LoginID, (byte) 0);
		Arrays.fill(G.g_LoginPass, (byte) 0);
	}

    /**
     * Elapsed time over 1 second is cut to 1.0, so one long stall yields at most a one-second
     * step. Move and render run only on frames where the timer's UpdateTime returns true, and the
     * FPS counter is updated on those frames too.
     */
    public void OnFrameProcess(GL11 gl, long nTime, float fElapsedTime)
	{
	 
        long lTime = nTime;
        float fTime = fElapsedTime;
        
        // clamp the elapsed frame time
        if(1.0f < fTime)
        {
        	fTime = 1.0f;
        }
        
		if(m_CMyTimer.UpdateTime(lTime, fTime) == true)
		{
			m_CMyFPS.UpdateFPS(lTime);
		    OnFrameMove(gl, lTime, fTime);
		    OnFrameRender(gl, lTime, fTime);
		}
	}
	 
	/**
	 * Nothing happens in NULL mode or before the play state exists. In LOADING mode the only work
	 * is creating the font, which RenderGameLoading needs in the same frame.
	 */
	public void OnFrameMove(GL11 gl, long nTime, float fElapsedTime) {
	 
		if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_NULL)
		    return;
	
		if(m_CPlay == null) 
			return;

		if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_LOADING)
		{
			if(m_TexFont == null)
			{
				 // A font load failure is only printed, so the font object still exists and the
				 // screen ratio is still applied.
				 m_TexFont = new TexFont(G, G.g_GL);
					try {
						m_TexFont.LoadFontAlt("ArialAlpha.bff", G.g_GL);
					} catch (IOException e) {
						e.printStackTrace();
					}
				
				m_TexFont.SetScreenRatio(G.DF_SCREEN_RATIO_W, G.DF_SCREEN_RATIO_H, G.DF_SCREEN_HEIGHT);	
			}
		}
		else if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_ONEINIT) 
		{
			GD.LOG(this.getClass().getName(), "Object OneInit START");
			
			if(G.g_SM != null)
				G.g_SM.GetLoadGameLink();
			
			m_CPlay.OneInit();
			
			GD.LOG(this.getClass().getName(), "Object OneInit END");
			
			// Adds one display object for every image id from 0 to IMG_MAX-1, which means every
			// image sprite must already be loaded here.
			for(int i = 0; i < ImageDefine.E_IMG_ID.IMG_MAX.value(); i++) 
			{  
			
			     AddDisplayObject(i, 0);
			}

			m_CTouch.Reset();

			// The auto-login button's scroll width is set to the full node width when auto login
			// is on, and to 0 when it is off.
			CButton pButton = G.g_pGame.m_CButton[ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_AUTOLOGIN.value()];

			if(G.g_bAutoLogin == true)
				pButton.m_fScrollW = pButton.m_Node.width;
			else 
				pButton.m_fScrollW = 0.0f; 
			
			if(G.g_bAutoLogin == true)
			{
				G.App.m_CControlManager.InputLoginId();
				G.App.m_CControlManager.InputLoginPassword();
			}

			m_CPlay.m_CStatsView.StatsLoad();

			// The mode switches to PLAY before the connection attempt, so a failed or missing
			// connection still leaves the game in play mode. Without a connection only a message
			// box is shown.
			m_GameMode = CPlayDefine.E_GAME_MODE.E_GAME_PLAY;
			
			if(G.App.isTestInternetConnected())
			{
				if(G.g_SM != null)
				{
					// Both servers are connected, and the login flag is raised, only when the
					// server info loads successfully.
					if(G.g_SM.GetLoadServerInfo() == true)
					{
						G.g_SM.ConnectMasterServer();
						G.g_SM.ConnectGameServer();
						G.g_bLoginTry = true;
					}
				}
			}
			else
			{
				G.App.showMsgBox(R.string.NETWORK_NOT_USE);
			}
		}
		else if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_PLAY)
		{
			// Per-frame order in play: touch input, then the G.g_SM Process call, then sprite
			// animation, then the play state update.
			m_CTouch.Process(nTime, fElapsedTime);
			 
			if(G.g_SM != null)
				G.g_SM.Process(nTime);
			
			UpdateDisplay(nTime, fElapsedTime);
			UpdateGamePlay(nTime, fElapsedTime);
		} 
		else if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_EXIT)
		{

		}
	}
	
	/**
	 * The loading screen is drawn in LOADING and ONEINIT, and also in PLAY while the play state is
	 * still E_PLAY_NULL. Play rendering starts once a real play state is set.
	 */
	public void OnFrameRender(GL11 gl, long nTime, float fElapsedTime) 
	{

		if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_NULL)
		{
			return;
		}
		
		if(m_CPlay == null)
		    return;
		
		if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_LOADING)
		{			
			RenderGameLoading(gl, nTime, fElapsedTime);
		}
		else if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_ONEINIT)
		{
			RenderGameLoading(gl, nTime, fElapsedTime);
		}
		else if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_PLAY) 
		{
			if(m_CPlay.GetPlayState() == CPlayDefine.E_PLAY_STATE.E_PLAY_NULL)
			{
				RenderGameLoading(gl, nTime, fElapsedTime);			
			}
			else
			{
			    RenderGamePlay(gl, nTime, fElapsedTime); 
			}
		}
		else if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_EXIT) 
		{
		 
		}
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		 
	}
	
	/**
	 * Touch events and clicks reach the play state only in PLAY mode; in every other mode they are
	 * dropped.
	 */
	public void UpdateTouch(typedefine.E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_PLAY)
			m_CPlay.UpdateTouch(eTouchState, pointx, pointy);
	}
	
	public void Click()
	{
		if(m_GameMode == CPlayDefine.E_GAME_MODE.E_GAME_PLAY)
			m_CPlay.Click();
	}
	
	/**
	 * Advances the animation of the image sprite behind each display object; entries whose sprite
	 * slot is null are skipped.
	 */
	public void UpdateDisplay(long nTime, float fElapsedTime)
	{	
		Iterator<CSP_Object> iter = m_DisplayManager.iterator();
		
		CDX_Sprite pSprite = null;
		CSP_Object pSpObject = null;
		
		while(iter.hasNext())
		{
			pSpObject = iter.next();
		
			pSprite = m_SPR_Image[pSpObject.m_dwRenderId];

			if(pSprite != null) 
			{
				pSprite.OnFrameMove(nTime, fElapsedTime);
			}
		}
	}

	public void UpdateGamePlay(long nTime, float fElapsedTime) 
	{ 
		m_CPlay.Update(nTime, fElapsedTime);
	}
	
	/**
	 * Draws each display object through the full-transform RenderSP using that object's own
	 * position, colour, scale and rotation.
	 */
	public void RenderDisplay(GL11 gl, long nTime, float fElapsedTime)
	{
		CDX_Sprite pSprite = null;
		CSP_Object pSpObject = null;
		
		Iterator<CSP_Object> iter = m_DisplayManager.iterator();
		
		while(iter.hasNext())
		{
			pSpObject = iter.next();
			
			pSprite = m_SPR_Image[pSpObject.m_dwRenderId];
			
			if(pSprite != null)
				RenderSP(gl, pSpObject.m_dwRenderId, pSpObject.m_vPos, pSpObject.m_Color, pSpObject.m_vScale, pSpObject.m_vRot); 
		}

	}

	/**
	 * The bar width shrinks as loading proceeds: for example, with width 200, current 10 and total
	 * 40 it passes 200*(1-0.25)=150 to SetClipRect. The total is raised to at least 1 to avoid
	 * dividing by zero. The text needs m_TexFont, which the LOADING branch of OnFrameMove creates.
	 */
	public void RenderGameLoading(GL11 gl, long nTime, float fElapsedTime) 
	{

			RenderSP(gl, ImageDefine.E_IMG_ID.IMG_LOADING_BG.value()); 
		
		int renderid = ImageDefine.E_IMG_ID.IMG_LOADING_BAR.value();
		CDX_Sprite pSprite = m_SPR_Image[renderid];
		
		if(pSprite != null)
		{
			if(m_nLoadingTotal < 1)
				m_nLoadingTotal = 1;
						 
            float paintbar = 0.0f;
			float w = pSprite.GetWidth(); 
			
			paintbar = 1.0f - ((float)m_nLoadingCur / (float)m_nLoadingTotal);
			
			paintbar = w * paintbar;
		 
			pSprite.SetClipRect(0, 0, paintbar, 0);
			pSprite.Render(gl);
		}
		
		G.g_pGame.m_TexFont.SetPolyColor(G.DF_LOADING_TEXT_COLOR);
		G.g_pGame.m_TexFont.SetScale(1.0f);	
		String strLoadingName = String.format("(%s)", m_LoadingName);
        G.g_pGame.m_TexFont.PrintAt(gl, strLoadingName, G.DF_LOADING_TEXT_POS_X, G.DF_LOADING_TEXT_POS_Y);
	}

	public void RenderGamePlay(GL11 gl, long nTime, float fElapsedTime) 
	{
		m_CPlay.Render(gl, nTime, fElapsedTime);
	}

	/**
	 * The colour, scale, rotation and position are written into the shared sprite itself, so they
	 * stay set for later draws of the same image id.
	 */
	public void RenderSP(GL11 gl, int renderid,
			D3DXVECTOR3 vPos, D3DXCOLOR rgba, D3DXVECTOR3 vScale, D3DXVECTOR3 qRot) 
	{
        CDX_Sprite pSprite = m_SPR_Image[renderid];
        
        if(pSprite != null)
        {
        	pSprite.UpdateColor(rgba);
        	pSprite.UpdateScale(vScale);
        	pSprite.UpdateRotate(qRot);
        	pSprite.UpdatePosition(vPos);
        	pSprite.Render(gl);
        }
	}

	public void RenderSP(GL11 gl, int renderid) 
	{
		CDX_Sprite pSprite = m_SPR_Image[renderid];
		
		if(pSprite != null)
			pSprite.Render(gl);
	}

	/**
	 * Overwrites the sprite's stored x and y before drawing, so the new position persists for
	 * later draws of this image.
	 */
	public void RenderSP(GL11 gl, int renderid, float x, float y) 
	{
		CDX_Sprite pSprite = m_SPR_Image[renderid];
		
		if(pSprite != null)
		{
			pSprite.m_Position.x = x;
			pSprite.m_Position.y = y;
		
			pSprite.Render(gl);
		}
	}

	/**
	 * Builds an active, visible display object that starts at frame 0. Its frame count, timer rate
	 * and position come from the sprite for nRenderId, and scale is unit with no rotation. The
	 * sprite slot must be loaded, because it is read without a null check.
	 */
	public void AddDisplayObject(int nRenderId, int nRenderType)
	{
		CSP_Object pSpObject = new CSP_Object();
		
		pSpObject.m_dwId = 0;
		pSpObject.m_dwType = 0;
		pSpObject.m_dwInfo = 0;
		pSpObject.m_bActive = true;
		pSpObject.m_bVisible = true; 
		
		pSpObject.m_dwRenderId = nRenderId;
		CDX_Sprite pSprite = m_SPR_Image[pSpObject.m_dwRenderId];
		
		pSpObject.m_dwRenderType = nRenderType; 
		pSpObject.m_Timer.SetWantFPS(pSprite.GetWantTimer());
		
		pSpObject.m_nCurrentFrame = 0;
		pSpObject.m_nMaxFrame = pSprite.GetTotalFrame();
		pSpObject.m_dwAniCount = 0;
		pSpObject.m_dwMaxAniCount = 0x0FFFFFFF;

		pSpObject.m_vScale.set(1.0f, 1.0f, 1.0f);
		pSpObject.m_vRot.set(0.0f, 0.0f, 0.0f);
		pSpObject.m_vPos.set(pSprite.m_Position);
		pSpObject.m_fAlpha = 1.0f; 

		m_DisplayManager.add(pSpObject);
	}
	
	/**
	 * Points every image slot of the button at renderid and resets its type, text, state and
	 * transform. When the image id is not -1 and the sprite exists, the button takes the sprite's
	 * position. The hit area defaults to 0,0,100,100 and Setup(null) finishes the button.
	 */
	public void CreateButton(int buttonid, int renderid, BtnNode.E_BTNEVENT_TYPE event)
	{
		BtnNode pNode = m_CButton[buttonid].m_Node;
		
		for(int i = 0; i < pNode.nImageId.length; i++)
		{	
			pNode.nImageId[i] = renderid;
		}
		
		pNode.eType = BtnNode.E_BTNTYPE_TYPE.E_BTNTYPE_IMAGE;
				
		pNode.szText = "";
		
		pNode.eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;

		if(pNode.nImageId[0] != -1)
		{
			CDX_Sprite pSprite = m_SPR_Image[pNode.nImageId[0]];
			if(pSprite != null)
			    pNode.vPos.set(pSprite.m_Position);
		}

		pNode.rcArea.set(0.0f, 0.0f, 100.0f, 100.0f);
		pNode.scale.set(1.0f, 1.0f, 1.0f);
		pNode.rotation.set(0.0f, 0.0f, 0.0f);
		pNode.color.set(1.0f, 1.0f, 1.0f, 1.0f);
		pNode.fontType = typedefine.E_FONT_TYPE.E_FONT_NORMAL;
		
		pNode.eEvent = event;
		
		m_CButton[buttonid].Setup(null);
	}
	
	/**
	 * Same as the three-argument overload, but with the button type given. The sprite position is
	 * copied only for image-type buttons, so other types keep their previous vPos.
	 */
	public void CreateButton(int buttonid, BtnNode.E_BTNTYPE_TYPE type, int renderid, BtnNode.E_BTNEVENT_TYPE event)
	{
		BtnNode pNode = m_CButton[buttonid].m_Node;
				
		for(int i = 0; i < pNode.nImageId.length; i++)
		{	
			pNode.nImageId[i] = renderid;
		}
		
		pNode.eType = type;
				
		pNode.szText = "";
		
		pNode.eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;

		if(pNode.eType == BtnNode.E_BTNTYPE_TYPE.E_BTNTYPE_IMAGE)
		{	
			if(pNode.nImageId[0] != -1)
			{
				CDX_Sprite pSprite = m_SPR_Image[pNode.nImageId[0]];
				if(pSprite != null)
				    pNode.vPos.set(pSprite.m_Position);
			}
		}

		pNode.rcArea.set(0.0f, 0.0f, 100.0f, 100.0f);
		pNode.scale.set(1.0f, 1.0f, 1.0f);
		pNode.rotation.set(0.0f, 0.0f, 0.0f);
		pNode.color.set(1.0f, 1.0f, 1.0f, 1.0f);
		pNode.fontType = typedefine.E_FONT_TYPE.E_FONT_NORMAL;
		
		pNode.eEvent = event;
		
		m_CButton[buttonid].Setup(null);
	}
	
	/**
	 * Calls the basic overload and then stores the offsets used while the button is held down.
	 */
	public void CreateButton(int buttonid, int renderid, BtnNode.E_BTNEVENT_TYPE event, float fDownMoveW, float fDownMoveH)
	{
		CreateButton(buttonid, renderid, event);
		m_CButton[buttonid].m_fDownMoveW = fDownMoveW;
		m_CButton[buttonid].m_fDownMoveH = fDownMoveH; 
	}
	
	public void StartSound()
	{
		m_Sound.startSoundPath();
	}
	
	public void LoadSound(int id, boolean loop)
	{
		m_Sound.addSoundPath(id, loop);
	}
	
	public void PlaySound(int id)
	{
		m_Sound.playSoundPath(id);
	}
	
	public void StopSound(int id)
	{
		m_Sound.stopCurrentSoundPath(id);
	}
	
	/**
	 * Replaces the track in slot nIndexID, dropping any previous instance without calling delete
	 * on it.
	 */
	public void LoadMusic(int nIndexID, MainActivity activity, String fileName, 
            int simultaneousSounds, float volume, boolean loop)
	{
		m_Music[nIndexID] = new AngleSound(activity, fileName, simultaneousSounds, volume, loop);
	}
	
	/**
	 * PlayMusic and StopMusic ignore slots that have no loaded track, but the id must still be
	 * within MUSIC_MAX.
	 */
	public void PlayMusic(int id)
	{
		if(m_Music[id] != null)
		{
			m_Music[id].play();
		}
	}
	
	public void StopMusic(int id)
	{
		if(m_Music[id] != null)
		{	
			m_Music[id].stop();
		}
	}
}
