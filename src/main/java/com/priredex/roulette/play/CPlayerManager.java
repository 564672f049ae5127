/*
 * Manages a fixed pool of seven CPlayer seats stored in a CMyQueue, where the queue index is the
 * seat number and a slot id of -1 marks an empty seat. Players are added and updated by seat,
 * deleted by user id or seat, and looked up by seat or user number. The local player is drawn at
 * its own fixed spot. Each other seat gets a box number by counting the non-local seats before it,
 * and GetPositionToSlot, Render and GetSlotBoxId repeat that same count so positions, drawing and
 * chip placement agree. The constructor fills the pool, and OneInit must then run to set up the
 * bet font and clear every seat.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.CMyFont;
import com.priredex.noli.utils.CMyQueue;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.UserStruct.ROOM_USER_INFO;

import javax.microedition.khronos.opengles.GL11;

public class CPlayerManager {
	final int DF_PLAYER_MAX = 7;
	final float DF_ONESELF_SLOT_X = 0f;
	final float DF_ONESELF_SLOT_Y = -300f;
	final float DF_PLAYER_SLOT_X = -186f;
	final float DF_PLAYER_SLOT_Y = 191f;
	final float DF_PLAYER_SLOT_W = 80f;
	
	public CMyQueue<CPlayer> m_PlayerQ = null;
	GD G;
	
	public int m_MyPlayerIndex = 0xffff;
	public CMyFont m_BetMoneyFont = null;
	
	public CPlayerManager(GD pG)
	{
		G = pG;
		
		if(m_PlayerQ == null)m_PlayerQ = new CMyQueue<CPlayer>(G, new CPlayer[DF_PLAYER_MAX], DF_PLAYER_MAX);
		// Fills the queue up to seven entries, reusing any object already stored at the next index
		// and creating a new CPlayer only where there is none.
		while(m_PlayerQ.GetSize() < DF_PLAYER_MAX)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(m_PlayerQ.GetNextIndex());
			if(pPlayer == null)pPlayer = new CPlayer(G);
			m_PlayerQ.push(pPlayer);
		}
		
		if(m_BetMoneyFont == null)m_BetMoneyFont = new CMyFont(G);
	}
	
	public void Destroy()
	{
		if(m_PlayerQ != null)
		{
			m_PlayerQ.Destroy();
			m_PlayerQ = null;
		}
	}
	
	public void OneInit()
	{
		m_BetMoneyFont.Init(ImageDefine.E_IMG_ID.IMG_MAXMIN_NUM.value(), 1.0f, 1.0f, typedefine.E_FONT_FORMAT.DT_CENTER.value()  | typedefine.E_FONT_FORMAT.DT_TOP.value(), CMyFont.E_MYFONT.E_MYFONT_LEFT_MARK);
		
		Reset();
	}
	
	public void Reset()
	{
		ResetSlot();
		m_MyPlayerIndex = 0xffff;
	}
	
	public void ResetSlot()
	{
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			pPlayer.Reset();
		}
	}
	/**
	 * Returns the index of the first empty seat, or -1 once all seven seats are taken.
	 */
	public int GetBlinkSlot()
	{
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			if(pPlayer.m_nSlotId == -1)return i;
		}
		
		return -1;
	}
	public CPlayer GetOneSelf()
	{
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			if(pPlayer.m_nSlotId != -1)
			{
				if(pPlayer.m_bOneSelf)return pPlayer;
			}
		}
		
		return null;
	}
	
	public CPlayer GetPlayerToUser(int UNum)
	{
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			if(pPlayer.m_nSlotId != -1)
			{
				if(pPlayer.m_UserInfo.UNum == UNum)return pPlayer;
			}
		}
		
		return null;
	}
	
	public CPlayer GetPlayerToSlot(int PNum)
	{
		// Only seats 0 to 6 exist, and both out-of-range numbers and empty seats return null.
		if( (PNum < 0) || (PNum > (DF_PLAYER_MAX - 1)))return null; 
		
		CPlayer pPlayer = m_PlayerQ.GetAt(PNum);
		if(pPlayer == null) return null;
		
		if(pPlayer.m_nSlotId == -1)return null;
		
		return pPlayer;
	}
	
	public int GetPlayerCount()
	{
		int player_count = 0;
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			if(pPlayer.m_nSlotId != -1)player_count++;
		}
		
		return player_count;
	}
	
	public boolean AddPlayer(int slot, String id, boolean oneself)
	{
		boolean ok = false;
		CPlayer pPlayer = m_PlayerQ.GetAt(slot);
		
		if(pPlayer != null)
		{
			pPlayer.Reset();
			
			pPlayer.m_strId = id;
			pPlayer.m_nSlotId = slot;
			pPlayer.m_bPhoto = false;
			pPlayer.m_bOneSelf = oneself;
			pPlayer.m_nBetMoney = 0;
			
			GetPositionToSlot(pPlayer.m_nSlotId, pPlayer.m_vPosition);
			
			ok = true;
		}
		
		return ok;
	}
	
	public boolean AddPlayer(int slot, ROOM_USER_INFO pUserInfo)
	{
		if(pUserInfo == null)return false;
		
		boolean ok = false;
		CPlayer pPlayer = m_PlayerQ.GetAt(slot);
		
		if(pPlayer != null)
		{
			pPlayer.Reset();
			
			pPlayer.m_strId = G.g_DataType.byteToString(pUserInfo.ID);
			pPlayer.m_nSlotId = slot;
			pPlayer.m_bPhoto = false;
			
			String LoginId = G.g_DataType.byteToString(G.g_MyUserInfo.ID);
			// The seat counts as the local one only when its decoded id equals the logged-in
			// user's id. This flag has to be set before GetPositionToSlot runs, so that the seat
			// gets the fixed own position.
			if( LoginId.equals(pPlayer.m_strId) )
			{
				pPlayer.m_bOneSelf = true;
			}else{
				pPlayer.m_bOneSelf = false;
			}
			
			pPlayer.m_nGameMoney = pUserInfo.Money;
			pPlayer.m_nBetMoney = 0;
			
			GetPositionToSlot(pPlayer.m_nSlotId, pPlayer.m_vPosition);
			
			pUserInfo.CopyObject(pPlayer.m_UserInfo);
			
			ok = true;
		}
		
		return ok;
	}
	
	public boolean UpdatePlayer(int slot, int Money)
	{
		CPlayer pPlayer = m_PlayerQ.GetAt(slot);
		
		if(pPlayer == null)
		{
			return false;
		}
		
		// Writing the slot id also marks an empty seat as occupied, so later lookups treat it as
		// present even without an AddPlayer call.
		pPlayer.m_nSlotId = slot;
		pPlayer.m_nGameMoney = Money;
		
		GetPositionToSlot(pPlayer.m_nSlotId, pPlayer.m_vPosition);
		return true;
	}
	
	public void GetPositionToSlot(int nSlot, D3DXVECTOR3 vPos)
	{
		int boxid = 0;
		// Box ids count the non-local seats before nSlot, whether those seats are empty or not.
		// With the local player at index 1, nSlot 3 counts indices 0 and 2, which gives box 2 and
		// x = -186 + 160 = -26. The result depends on which seat carries the local flag at the
		// time of the call.
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			if(pPlayer.m_bOneSelf)
			{
				if(i == nSlot)
				{
					vPos.x = DF_ONESELF_SLOT_X;
					vPos.y = DF_ONESELF_SLOT_Y;
					pPlayer.m_nSlotBoxId = -1;
					
					break;
				}
			}else{
				if(i == nSlot)
				{
					vPos.x = DF_PLAYER_SLOT_X + DF_PLAYER_SLOT_W * boxid;
					vPos.y = DF_PLAYER_SLOT_Y;
					
					pPlayer.m_nSlotBoxId = boxid;
					
					break;
				}else{
					boxid++;
				}
			}
		}
	}
	
	public boolean DeletePlayer(String id)
	{
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			if(pPlayer.m_nSlotId != -1)
			{
				if(pPlayer.m_strId.equals(id))
				{
					pPlayer.Reset();
					return true;
				}
			}
		}
		
		return false;
	}
	
	public boolean DeletePlayer(int PNum)
	{
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			if(pPlayer.m_nSlotId != -1)
			{
				// AddPlayer stores the seat index as the slot id, so this matches by seat, and
				// Reset then empties it.
				if(pPlayer.m_nSlotId == PNum)
				{
					pPlayer.Reset();
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void Update(long nTime, float fElapsedTime)
	{
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			pPlayer.Update(fElapsedTime);
		}
	}
	
	public void Render(GL11 gl, long nTime, float fElapsedTime)
	{
		int boxid = 0;
		
		// Empty non-local seats still take a box and draw an empty slot, which keeps the boxes in
		// step with GetPositionToSlot. The local seat draws only its chips here.
		for(int i = 0; i < m_PlayerQ.GetSize();i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			if(pPlayer.m_bOneSelf)
			{
				pPlayer.RenderChip(gl, fElapsedTime);
			}else{
				pPlayer.RenderSlot(gl, boxid);
				
				if(pPlayer.m_nSlotId != -1)
				{
					float posx = DF_PLAYER_SLOT_X + DF_PLAYER_SLOT_W * boxid;
					// The bet amount is placed 39 units above the slot, at y 230.
					float posy = DF_PLAYER_SLOT_Y + 27f + 12f;
					
					m_BetMoneyFont.RenderNum(gl, pPlayer.m_nBetMoney, posx, posy);
					pPlayer.RenderChip(gl, fElapsedTime);
				}
				boxid++;	
			}
		}
	}
	
	public boolean BettingChip(CPlayer pPlayer, int postype, int betmoney)
	{
		return pPlayer.AddChip(postype, betmoney, true, pPlayer.m_nSlotBoxId);
	}
	
	public boolean BettingChip(int slot, int postype, int betmoney)
	{
		boolean ok =  false;
		CPlayer pPlayer = GetPlayerToSlot(slot);
		if(pPlayer != null)
		{
			if(pPlayer.m_nSlotId != -1)
			{
				// Local chips are white with a gold win colour, and everyone else's chips are cyan
				// with a blue win colour.
				if(pPlayer.m_bOneSelf)
				{
					pPlayer.m_CChipManager.m_ChipColor.set(1.0f, 1.0f, 1.0f, 1.0f);
					pPlayer.m_CChipManager.m_WinChipColor.set(1.0f, 0.8f, 0.0f, 1.0f);
				}else{
					pPlayer.m_CChipManager.m_ChipColor.set(0.0f, 1.0f, 1.0f, 1.0f);
					pPlayer.m_CChipManager.m_WinChipColor.set(0.0f, 0.8f, 1.0f, 1.0f);
				}
			
				ok = pPlayer.AddChip(postype, betmoney, true, pPlayer.m_nSlotBoxId);
			}
		}
		
		return ok;
	}
	
	public int GetSlotBoxId(int PNum)
	{
		int boxid = 0;
		int nSlotBoxId = -1;
		
		for(int i = 0; i < m_PlayerQ.GetSize(); i++)
		{
			CPlayer pPlayer = m_PlayerQ.GetAt(i);
			
			if(pPlayer.m_bOneSelf)
			{
				if(PNum == i)
				{
					// Returns -1 both for the local seat and for any PNum outside 0 to 6.
					nSlotBoxId = -1;
					break;
				}
			}else{
				if(PNum == i)
				{
					nSlotBoxId = boxid;
					break;
				}else{
					boxid++;
				}
			}
		}
		return nSlotBoxId;
	}
	
}
