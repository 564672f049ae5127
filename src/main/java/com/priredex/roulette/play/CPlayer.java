/*
 * Holds one seat at the roulette table: who sits there, their money and ping, and a chip manager
 * and an emotion display that are updated and drawn along with the seat. A slot id of -1 marks the
 * seat as empty, and the player manager checks for this in most of its lookups. Reset creates the
 * chip manager, user info and emotion objects the first time only and reuses them afterwards, so a
 * seat can be cleared and refilled without making new objects.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.UserStruct.ROOM_USER_INFO;
import com.priredex.roulette.chip.CChipManager;

import javax.microedition.khronos.opengles.GL11;

public class CPlayer {
	public CChipManager m_CChipManager = null;
	public D3DXVECTOR3 m_vPosition = new D3DXVECTOR3();
	
	GD G;
	public int m_nSlotId;
	public int m_nSlotBoxId;
	public int m_nPing;
	
	int m_nLevel;
	String m_strId;
	public boolean m_bOneSelf;
	boolean m_bPhoto;
	
	
	public int m_nGameMoney;
	public int m_nBetMoney;
	public int m_nResultMoney;
	
	public ROOM_USER_INFO m_UserInfo = null;
	public CEmotion m_CEmotion = null;
	
	public CPlayer(GD pG)
	{
		G = pG;
		
		Reset();
	}
	
	public void Reset()
	{
		m_nSlotId = -1;
		m_nSlotBoxId = -1;
		m_nLevel = 0;
		m_bPhoto = false;
		m_bOneSelf = false;
		m_strId = "";
		m_nPing = 0;
		
		m_nGameMoney = 0;
		m_nBetMoney = 0;
		m_nResultMoney = 0;
		
		if(m_CChipManager == null)m_CChipManager = new CChipManager(G);
		m_CChipManager.ResetPlay();
		
		if(m_UserInfo == null)m_UserInfo = new ROOM_USER_INFO(G);
		m_UserInfo.Reset();
		
		if(m_CEmotion == null)m_CEmotion = new CEmotion(G);
		m_CEmotion.Reset();
	}
	
	public void Update(float fElapsedTime)
	{
		m_CChipManager.Update(fElapsedTime);
		m_CEmotion.Update(fElapsedTime);
	}
	
	public boolean AddChip(int postype, int betmoney, boolean bMove, int nSlotBoxId)
	{
		return m_CChipManager.AddFocusChip(postype, betmoney, false, bMove, nSlotBoxId);
	}
	
	public void RenderChip(GL11 gl, float fElapsedTime)
	{
		m_CChipManager.Render(gl, fElapsedTime);
	}
	
	public void RenderSlot(GL11 gl, int nSlotBoxId)
	{
		float posx, posy;
		// The own seat sits at (0, -300). Other seats are spaced 80 apart starting from x -186 at
		// y 191, so box 2 lands at x -26.
		if(m_bOneSelf)
		{
			posx = 0f;
			posy = -300f;
		}else{
			posx = -186f + 80f * nSlotBoxId;
			posy = 191f;
		}
		
		int renderid;
		CDX_Sprite pSprite;
		
		if(m_nSlotId == -1)
		{
			renderid = ImageDefine.E_IMG_ID.IMG_ROULETTE_EMPTY_SLOT.value();
			pSprite = G.g_pGame.m_SPR_Image[renderid];
			// The sprite is shared by every seat, so its position has to be set just before each
			// draw.
			pSprite.m_Position.x = posx;
			pSprite.m_Position.y = posy;
			G.g_pGame.RenderSP(gl, renderid);
		}else{
			if(m_bPhoto)
			{
				renderid = ImageDefine.E_IMG_ID.IMG_ROULETTE_PICTURE_SLOT.value();
			}else{
				renderid = ImageDefine.E_IMG_ID.IMG_ROULETTE_NOMAL_SLOT.value();
			}
			
			pSprite = G.g_pGame.m_SPR_Image[renderid];
			pSprite.m_Position.x = posx;
			pSprite.m_Position.y = posy;
			
			// The slot fades by 0.15 for each ping step, so ping 2 draws at alpha 0.7.
			float alpha = 1f - (0.15f * m_nPing);
			pSprite.UpdateColor(1f, 1f, 1f, alpha);
			
			G.g_pGame.RenderSP(gl, renderid);
			
			m_CEmotion.Render(gl, posx, posy);
		}
	}
}
