/*
 * Turns touches on the roulette betting board into bet positions, highlighted cells and chip bets.
 * Each E_BETTING_ID constant describes one board area; OneInit builds a CBoard and a button for
 * each, giving them consecutive button ids in declaration order. UpdateTouch feeds touches to
 * those buttons and collects the areas held down, and GetLine turns them into a line code and
 * fills m_BettingAreaQ, which Render highlights while m_nButtonDownLine holds a line. Click does
 * the same for released buttons, caps the chosen chip against the lobby limit and the player's
 * money, places the chip and sends a bet action through the game socket. OneInit must run before
 * the other methods, and Update feeds the cooldown that Click checks.
 */
package com.priredex.roulette.play;

import android.content.SharedPreferences;

import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.BtnNode;
import com.priredex.noli.utils.CMyQueue;
import com.priredex.noli.utils.CMySort;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.Network.SocketDefine;
import com.priredex.roulette.R;
import com.priredex.roulette.Resource.ButtonDefine;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.Resource.SoundDefine;
import com.priredex.roulette.UserStruct.S_ROULETTE_ACTION_INFO;
import com.priredex.roulette.chip.CChipManager;
import com.priredex.roulette.packet.CROULETTE_MSG_ACTION;

import javax.microedition.khronos.opengles.GL11;

public class CBettingManager
{
	/**
	 * One tappable board area. value is a sequential index taken from the shared static counter in
	 * declaration order, renderid is the highlight image, x and y give its board position, and
	 * bettingid is the code that GetLine and CBoard.Id use. Numbers 0-36 use their own value as
	 * the code; the rest use 100/200/300, 112/1324/2536, 118/1936 and 1000 to 4000.
	 */
	public enum E_BETTING_ID
	{
		/**
		 * The two half strips sit above the number grid, at y 137, against the top row at y 85.
		 */
		E_BETTING_0118(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_0118.value(),		-119.5f,	137, 118),
		E_BETTING_1936(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_0118.value(),		148.5f,		137, 1936),
		/**
		 * Zero sits at the left end, centred near the middle row's y of 27.
		 */
		E_BETTING_0(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_0.value(),			-277,		27.5f, 0),
		E_BETTING_3(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-231,		85, 3),
		E_BETTING_6(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-186.5f,	85, 6),
		E_BETTING_9(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-142,		85, 9),

		E_BETTING_12(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-97.5f,		85, 12),
		E_BETTING_15(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-53,		85, 15),
		E_BETTING_18(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-8.5f,		85, 18),
		E_BETTING_21(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			36,			85, 21),
		E_BETTING_24(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			80.5f,		85, 24),
		E_BETTING_27(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			125,		85, 27),
		E_BETTING_30(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			169.5f,		85, 30),
		E_BETTING_33(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			214,		85, 33),

		E_BETTING_36(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			258.5f,		85, 36),
		/**
		 * Each row ends in its own column area, so the row of 3..36 is coded 300, the middle row
		 * 200 and the bottom row 100.
		 */
		E_BETTING_3RD(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			303,		85, 300),

		E_BETTING_2(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-231,		27, 2),
		E_BETTING_5(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-186.5f,	27, 5),
		E_BETTING_8(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-142,		27, 8),

		E_BETTING_11(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-97.5f,		27, 11),
		E_BETTING_14(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-53,		27, 14),
		E_BETTING_17(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-8.5f,		27, 17),
		E_BETTING_20(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			36,			27, 20),
		E_BETTING_23(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			80.5f,		27, 23),
		E_BETTING_26(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			125,		27, 26),
		E_BETTING_29(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			169.5f,		27, 29),
		E_BETTING_32(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			214,		27, 32),

		E_BETTING_35(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			258.5f,		27, 35),
		E_BETTING_2ND(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			303,		27, 200),

		E_BETTING_1(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-231,		-30, 1),
		E_BETTING_4(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-186.5f,	-30, 4),
		E_BETTING_7(CBettingManager.betting_id_count++,		ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-142,		-30, 7),
		E_BETTING_10(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-97.5f,		-30, 10),
		E_BETTING_13(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-53,		-30, 13),
		E_BETTING_16(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			-8.5f,		-30, 16),
		E_BETTING_19(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			36,			-30, 19),
		E_BETTING_22(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			80.5f,		-30, 22),

		E_BETTING_25(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			125,		-30, 25),
		E_BETTING_28(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			169.5f,		-30, 28),
		E_BETTING_31(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			214,		-30, 31),
		E_BETTING_34(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			258.5f,		-30, 34),
		E_BETTING_1ST(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT.value(),			303,		-30, 100),

		/**
		 * The dozen strips lie below the bottom row, at y -82.
		 */
		E_BETTING_0112(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_011325.value(),	-164,		-82, 112),
		E_BETTING_1324(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_011325.value(),	14,			-82, 1324),
		E_BETTING_2536(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_011325.value(),	192,		-82, 2536),

		/**
		 * Even, red, black and odd share one image and are coded 1000 to 4000 in that order.
		 */
		E_BETTING_EVEN(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_EVEN_RED_BLACK_ODD.value(),	-186,	-130, 1000),
		E_BETTING_RED(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_EVEN_RED_BLACK_ODD.value(),	-53,	-130, 2000),
		E_BETTING_BLACK(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_EVEN_RED_BLACK_ODD.value(),	80,		-130, 3000),
		E_BETTING_ODD(CBettingManager.betting_id_count++,	ImageDefine.E_IMG_ID.IMG_ROULETTE_BOARD_MYSELECT_EVEN_RED_BLACK_ODD.value(),	214,	-130, 4000);

		private final int value;
		private final int renderid;
		private final float x;
		private final float y;
		private final int bettingid;

		private E_BETTING_ID(final int nValue, final int nRenderId, final float fX, final float fY, final int nBettingId)
		{
			value = nValue;
			renderid = nRenderId;
			x = fX;
			y = fY;
			bettingid = nBettingId;
		}

		public int value()
		{
			return value;
		}
		public int GetRenderId()
		{
			return renderid;
		}
		public float GetX()
		{
			return x;
		}
		public float GetY()
		{
			return y;
		}
		public int GetBettingId()
		{
			return bettingid;
		}
	}

	GD G;
	/**
	 * Capacity of m_TouchAreaQ; GetLine decodes at most four simultaneous areas.
	 */
	public final int DF_TOUCH_COUNT			= 5;
	/**
	 * Capacity of m_BettingAreaQ. The largest set, EVEN, pushes nineteen numbers plus its own
	 * code, exactly twenty entries.
	 */
	public final int DF_BETTING_COUNT		= 20;

	/**
	 * One entry per E_BETTING_ID constant, in declaration order, holding its code, button id,
	 * image and position.
	 */
	CBoard[]			m_CBoard			= null;
	/**
	 * Codes of the areas active in the current touch or click, sorted descending before GetLine
	 * reads them.
	 */
	public CMyQueue<Integer> m_TouchAreaQ	= null;
	CMySort				m_CSort				= new CMySort();
	/**
	 * -9999 means nothing to highlight. Otherwise it holds the line code from the last touch,
	 * which is set only when the own player exists and a chip type is selected.
	 */
	int					m_nButtonDownLine	= -9999;

	/**
	 * Area codes that GetLine marks as covered by the current line; Render draws them.
	 */
	public CMyQueue<Integer> m_BettingAreaQ = null;
	/**
	 * Bumped by each enum constant as it is created, which gives E_BETTING_ID.value its index.
	 */
	public static int betting_id_count = 0;

	/**
	 * Time since the last accepted Click, clamped by Update to DF_BETTING_CLICK_TIME.
	 */
	float		m_fBettingClickTime;
	/**
	 * Minimum gap between accepted clicks, in the units of fElapsedTime.
	 */
	final float	DF_BETTING_CLICK_TIME = 0.1f;

	public CBettingManager(GD g)
	{
		m_fBettingClickTime = 0.0f;
		G = g;
	}

	/**
	 * Builds the boards, their buttons and, on first call, both queues. Button ids start at
	 * E_BTNOBJ_BETTING_0118 and rise by one per enum constant, so the button enum must list the
	 * betting buttons contiguously and in the same order. Boards are recreated on every call,
	 * while an existing array and existing queues are reused.
	 */
	public void OneInit()
	{
		if(m_CBoard == null) m_CBoard = new CBoard[E_BETTING_ID.values().length];
		int count;
		for(count=0;count<m_CBoard.length;count++)
		{
			m_CBoard[count] = new CBoard(G);
			m_CBoard[count].Init();
		}

		int buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_BETTING_0118.value();
		count=0;
		for(E_BETTING_ID rec : E_BETTING_ID.values())
		{
			m_CBoard[count].Id = rec.GetBettingId();
			m_CBoard[count].ButtonId = buttonid;
			m_CBoard[count].RenderId = rec.GetRenderId();
			m_CBoard[count].x = rec.GetX();
			m_CBoard[count].y = rec.GetY();
			buttonid++;
			count ++;
			GD.LOG("CBetting", " Betting Load "+buttonid+" id "+rec);
		}	

		for(count=0;count<m_CBoard.length;count++)
		{
			int renderid = m_CBoard[count].RenderId;
			buttonid = m_CBoard[count].ButtonId;
			// Multi-touch lets several neighbouring areas be held at once, which GetLine needs for
			// splits, streets and corners.
			G.g_pGame.CreateButton(buttonid, renderid, BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_NONE);
			G.g_pGame.m_CButton[buttonid].SetDisableColor(G.DF_BUTTON_DIS_COLOR);
			// The buttons stay silent; Click plays the chip sound only when a bet is actually
			// placed.
			G.g_pGame.m_CButton[buttonid].SetSound(false);
			G.g_pGame.m_CButton[buttonid].SetPos(m_CBoard[count].x, m_CBoard[count].y);
			G.g_pGame.m_CButton[buttonid].SetMultiTouch(true);
		}

		if(m_TouchAreaQ == null) m_TouchAreaQ = new CMyQueue<Integer>(G, new Integer[DF_TOUCH_COUNT], DF_TOUCH_COUNT);
		if(m_BettingAreaQ == null) m_BettingAreaQ = new CMyQueue<Integer>(G, new Integer[DF_BETTING_COUNT], DF_BETTING_COUNT);
	}

	/**
	 * After this, OneInit must run again before Reset, Render, UpdateTouch, Click or
	 * SetEnableButton, because they dereference the queues and boards without checks.
	 */
	public void Destroy()
	{
		if(m_TouchAreaQ != null)
		{
			m_TouchAreaQ.Destroy();
			m_TouchAreaQ = null;
		}
		if(m_BettingAreaQ != null)
		{
			m_BettingAreaQ.Destroy();
			m_BettingAreaQ = null;
		}

		if(m_CBoard != null)
		{
			for(int i=0;i<m_CBoard.length;i++)
			{
				m_CBoard[i] = null;
			}
			m_CBoard = null;
		}
	}

	/**
	 * Empties both queues and leaves m_nButtonDownLine as it is.
	 */
	public void Reset()
	{
		m_TouchAreaQ.Reset();
		m_BettingAreaQ.Reset();
	}

	/**
	 * Advances the click cooldown. The accumulator stops at DF_BETTING_CLICK_TIME, and a negative
	 * value also snaps to that threshold, so the next Click is allowed at once.
	 */
	public void Update(long nTime, float fElapsedTime)
	{
		m_fBettingClickTime += fElapsedTime;
		if(m_fBettingClickTime < 0.0f ||
			m_fBettingClickTime > DF_BETTING_CLICK_TIME)
		{
			m_fBettingClickTime = DF_BETTING_CLICK_TIME;
		}
	}
	
	/**
	 * Draws the cells in m_BettingAreaQ while a line is being held.
	 */
	public void Render(GL11 gl, long nTime, float fElapsedTime)
	{
		if(m_nButtonDownLine == -9999) return;

		// count1 keeps its place from one entry to the next, so codes that follow board order are
		// found in a few steps. The inner loop runs one lap at most, so a code with no board is
		// skipped.
		int count1 = 0;
		for(int pos = 0;pos<m_BettingAreaQ.GetSize();pos++)
		{
			int bettingremain = m_BettingAreaQ.GetAt(pos);
			for(int count = 0;count<m_CBoard.length;count++)
			{
				if(bettingremain != m_CBoard[count1].Id)
				{
					count1++;
					count1 = count1 % m_CBoard.length;
					continue;
				}
				else
				{
					// Codes of 100 and up are the outside areas. They draw the image that follows
					// their select image, RenderId+1, while number cells render their own button.
					if(bettingremain >= 100)
					{
						G.g_pGame.RenderSP(gl, m_CBoard[count1].RenderId+1, m_CBoard[count1].x, m_CBoard[count1].y);
					}
					else
					{
						int i1 = m_CBoard[count1].ButtonId;
						G.g_pGame.m_CButton[i1].Render(gl);
					}
					break;
				}
			}
		}	
	}

	/**
	 * Passes the touch to every board button, then reads which buttons are held down to preview
	 * the line they form.
	 */
	public void UpdateTouch(typedefine.E_TOUCH_STATE eTouchState, float pointx, float pointy)
	{
		if(eTouchState == typedefine.E_TOUCH_STATE.E_TOUCH_DOWN)
		{
			GD.LOG("CBetting", " DOWN "+pointx+" , "+pointy);
		}
		else if(eTouchState == typedefine.E_TOUCH_STATE.E_TOUCH_MOVE)
		{
			GD.LOG("CBetting", " MOVE "+pointx+" , "+pointy);
		}
		else if(eTouchState == typedefine.E_TOUCH_STATE.E_TOUCH_UP)
		{
			GD.LOG("CBetting", " UP "+pointx+" , "+pointy);
		}

		for(int i=0;i<m_CBoard.length;i++)
		{
			int buttonid = m_CBoard[i].ButtonId;
			G.g_pGame.m_CButton[buttonid].Update(eTouchState, pointx, pointy);
		}

		int board_click_count = 0;
		// Rebuilt on every event, so it holds only the buttons that are down right now.
		m_TouchAreaQ.Reset();
		for(int i=0;i<m_CBoard.length;i++)
		{
			int buttonid = m_CBoard[i].ButtonId;
			if(G.g_pGame.m_CButton[buttonid].IsDown(false))
			{
				board_click_count++;
				int bettingid = m_CBoard[i].Id;
				m_TouchAreaQ.push(bettingid);
			}
		}

		if(board_click_count>0)
		{
			GD.LOG("CBetting", " TOUCH "+board_click_count);
			m_nButtonDownLine = -9999;
			// Cleared before GetLine because GetLine only appends to it.
			m_BettingAreaQ.Reset();
			// GetLine's patterns assume descending order; for example, holding 3 and 6 gives 6,3.
			if(board_click_count > 1) m_CSort.bubbleSortDescending(m_TouchAreaQ.GetArray(), m_TouchAreaQ.GetSize());
			for(int i=0;i<m_TouchAreaQ.GetSize();i++)
			{
				GD.LOG("CBetting", " Sort "+String.valueOf(m_TouchAreaQ.GetAt(i)));
			}
			int postype = GetLine(board_click_count);

			CPlayer pOneSelfPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
			// GetLine has already filled m_BettingAreaQ, but nothing is drawn unless these checks
			// pass, because m_nButtonDownLine stays -9999.
			if(pOneSelfPlayer != null && G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect != null)
			{
				m_nButtonDownLine = postype;
			}
		}
		else
		{
			// Only a touch-up with no area held ends the preview; a down or move with nothing held
			// keeps the last highlight.
			if(eTouchState == typedefine.E_TOUCH_STATE.E_TOUCH_UP)
			{
				m_nButtonDownLine = -9999;
			}
		}
	}
	
	public void Click()
	{
		// Both guards return before any state changes, so a blocked click leaves the cooldown
		// running.
		if(G.g_PingCheckStatus == 4) return;

		// Together with Update, this keeps accepted clicks at least 0.1 time units apart, and the
		// reset to zero starts the next wait.
		if(m_fBettingClickTime < DF_BETTING_CLICK_TIME) return;
		m_fBettingClickTime = 0.0f;

		int board_click_count = 0;
		m_TouchAreaQ.Reset();
		for(int i=0;i<m_CBoard.length;i++)
		{
			int buttonid = m_CBoard[i].ButtonId;
			// A button counts if it reports an event or, failing that, a release; in either case
			// its code is pushed once.
			if(G.g_pGame.m_CButton[buttonid].IsEvent(true))
			{
				board_click_count++;
				int bettingid = m_CBoard[i].Id;
				m_TouchAreaQ.push(bettingid);
			}
			else{
				if(G.g_pGame.m_CButton[buttonid].IsUp(true))
				{
					board_click_count++;
					int bettingid = m_CBoard[i].Id;
					m_TouchAreaQ.push(bettingid);
				}
			}
		}

		if(board_click_count > 0)
		{
			GD.LOG("CBetting", " TOUCH "+board_click_count);
			m_nButtonDownLine = -9999;
			if(board_click_count > 1) m_CSort.bubbleSortDescending(m_TouchAreaQ.GetArray(), m_TouchAreaQ.GetSize());
			for(int i=0;i<m_TouchAreaQ.GetSize();i++)
			{
				GD.LOG("CBetting", " Sort "+String.valueOf(m_TouchAreaQ.GetAt(i)));
			}
			int postype = GetLine(board_click_count);

			// -9999 means the areas match no bet shape, for example two numbers that are not next
			// to each other.
			if(postype == -9999)
			{
				GD.LOG("CBetting", " No Betting Position ");
			}
			else
			{
				if(G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect != null)
				{
					int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
					if(PNum != 65535)
					{
						CPlayer pPlayer =  G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);
						if(pPlayer != null)
						{
							CRouletteRule rule = G.g_pGame.m_CPlay.m_CPlayView.m_CRule;
							CChipManager.E_BET_TYPE eBetType = rule.m_eBetSelect;
							// Chip value of the selected type. The next two blocks may swap it for
							// another type that fits.
							int BetMoney = rule.GetBetMoney(eBetType.value());
							int CheckMoney = BetMoney + pPlayer.m_nBetMoney;
							// When the lobby maximum would be passed, the room left (MaxLimit
							// minus the player's current total) picks a replacement type through
							// GetMatchBetType. For example, MaxLimit 1000 with 900 already bet
							// leaves 100. No room returns quietly; no matching type shows the
							// BETTING_MAX toast.
							if(CheckMoney > G.g_MinMaxSetup[G.g_LobbyIndex].MaxLimit)
							{
								int DiffMoney = G.g_MinMaxSetup[G.g_LobbyIndex].MaxLimit - pPlayer.m_nBetMoney;
								if(DiffMoney <= 0) return;
								eBetType = rule.GetMatchBetType(DiffMoney);
								if(eBetType == null)
								{
									G.App.showToast(R.string.BETTING_MAX);
									return;
								}
								BetMoney = rule.GetBetMoney(eBetType.value());
								CheckMoney = BetMoney + pPlayer.m_nBetMoney;
							}
							// The same cap against m_nGameMoney, compared with the total including
							// this chip. Here every failure returns without a message.
							if(CheckMoney > pPlayer.m_nGameMoney)
							{
								int DiffMoney = pPlayer.m_nGameMoney - pPlayer.m_nBetMoney;
								if(DiffMoney <= 0) return;
								eBetType = rule.GetMatchBetType(DiffMoney);
								if(eBetType == null) return;
								BetMoney = rule.GetBetMoney(eBetType.value());
								CheckMoney = BetMoney + pPlayer.m_nBetMoney;
							}
							// BettingChip must accept the chip before any state changes, so a
							// refused chip leaves the total and the selection untouched.
							if(BetMoney > 0 &&
								eBetType != null &&
								G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.BettingChip(PNum, postype, BetMoney))
							{
								pPlayer.m_nBetMoney += BetMoney;
								// A replacement chip type becomes the new selection, so later
								// clicks start from it.
								G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eBetSelect = eBetType;

								G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_CHIP_BET.value());
								// The action carries the line code, the chip type and the running
								// total after this bet, not the value of the chip alone.
								CROULETTE_MSG_ACTION SendMsg = new CROULETTE_MSG_ACTION(G);
								S_ROULETTE_ACTION_INFO TempInfo = new S_ROULETTE_ACTION_INFO(G);
								TempInfo.Action = SocketDefine.ROULETTE_ACTION.ROULETTE_ACTION_BET.value();
								TempInfo.PlayIndex = PNum;
								TempInfo.SubFlag1 = postype;
								TempInfo.SubFlag2 = eBetType.value();
								TempInfo.SubFlag3 = pPlayer.m_nBetMoney;
								SendMsg.Set(TempInfo);
								G.g_GameSocket.SendUserMsg(SendMsg);
							}
						}
					}
				}
			}
		}
	}

	// Maps the touched board areas to a bet line: values <= 0 encode multi-area lines,
	// 10000 + id a single area, -9999 no valid position.
	public int GetLine(int board_click_count)
	{
		// Expects m_TouchAreaQ sorted descending and appends to m_BettingAreaQ without clearing
		// it. Negative results are -(row*100 + column) on the half-cell grid that GetChipPosition
		// decodes. Rows count down from the top edge of the top row, and columns count right from
		// the left edge of the 3 column.
		int line = -9999;

		if(board_click_count == 3)
		{
			if(m_TouchAreaQ.NodeArry[0] == 118 && m_TouchAreaQ.NodeArry[1] == 3 && m_TouchAreaQ.NodeArry[2] == 0)
			{
				line = 0;
				line *= -1;
				m_BettingAreaQ.push(0);
				m_BettingAreaQ.push(1);
				m_BettingAreaQ.push(2);
				m_BettingAreaQ.push(3);
			}
			else if(m_TouchAreaQ.NodeArry[0] == 112 && m_TouchAreaQ.NodeArry[1] == 1 && m_TouchAreaQ.NodeArry[2] == 0)
			{
				// Zero, 1 and the first dozen reach the same four numbers from the bottom edge,
				// which is row 6.
				line = 600;
				line *= -1;
				m_BettingAreaQ.push(0);
				m_BettingAreaQ.push(1);
				m_BettingAreaQ.push(2);
				m_BettingAreaQ.push(3);
			}
			else if(m_TouchAreaQ.NodeArry[0] == 118)
			{			
				// Two top-row numbers against a half strip form a six-line. For 118,6,3 the line
				// is -((6/3-1)*2) = -2, column 2 on the top edge, covering 1 to 6.
				if(m_TouchAreaQ.NodeArry[1]-m_TouchAreaQ.NodeArry[2] == 3)
				{
					line = 0 + ((m_TouchAreaQ.NodeArry[1]/3)-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[1];
					m_BettingAreaQ.push(k-5);
					m_BettingAreaQ.push(k-4);
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
				}
			}
			else if(m_TouchAreaQ.NodeArry[0] == 1936)
			{
				if(m_TouchAreaQ.NodeArry[1]-m_TouchAreaQ.NodeArry[2] == 3)
				{
					line = 0 + ((m_TouchAreaQ.NodeArry[1]/3)-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[1];
					m_BettingAreaQ.push(k-5);
					m_BettingAreaQ.push(k-4);
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
				}
			}
			else if(m_TouchAreaQ.NodeArry[0] == 112)
			{
				if(m_TouchAreaQ.NodeArry[1]-m_TouchAreaQ.NodeArry[2] == 3)
				{
					// Against a dozen strip the bottom-row number sets the column. For 112,4,1 the
					// line is -(600+((4+2)/3-1)*2) = -602, covering 1 to 6.
					line = 600 + (((m_TouchAreaQ.NodeArry[1]+2)/3)-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[1];
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
					m_BettingAreaQ.push(k+1);
					m_BettingAreaQ.push(k+2);
				}
			}
			else if(m_TouchAreaQ.NodeArry[0] == 1324)
			{
				if(m_TouchAreaQ.NodeArry[1]-m_TouchAreaQ.NodeArry[2] == 3)
				{
					line = 600 + (((m_TouchAreaQ.NodeArry[1]+2)/3)-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[1];
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
					m_BettingAreaQ.push(k+1);
					m_BettingAreaQ.push(k+2);
				}
			}
			else if(m_TouchAreaQ.NodeArry[0] == 2536)
			{
				if(m_TouchAreaQ.NodeArry[1]-m_TouchAreaQ.NodeArry[2] == 3)
				{
					line = 600 + (((m_TouchAreaQ.NodeArry[1]+2)/3)-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[1];
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
					m_BettingAreaQ.push(k+1);
					m_BettingAreaQ.push(k+2);
				}
			}

			// These are separate ifs checked after the chain. They match the zero trios 3,2,0
			// (line -200) and 2,1,0 (line -400).
			if(m_TouchAreaQ.NodeArry[0] == 3 && m_TouchAreaQ.NodeArry[1] == 2 && m_TouchAreaQ.NodeArry[2] == 0)
			{
				line = 200;
				line *= -1;
				m_BettingAreaQ.push(0);
				m_BettingAreaQ.push(2);
				m_BettingAreaQ.push(3);
			}
			if(m_TouchAreaQ.NodeArry[0] == 2 && m_TouchAreaQ.NodeArry[1] == 1 && m_TouchAreaQ.NodeArry[2] == 0)
			{
				line = 400;
				line *= -1;
				m_BettingAreaQ.push(0);
				m_BettingAreaQ.push(1);
				m_BettingAreaQ.push(2);
			}
		}
		else if(board_click_count == 4)
		{
			// Four touches that straddle both half strips. For 21,18 the line is -12, which is
			// column 12 at x -253.25+12*22.25 = 13.75, midway between 18 and 21; it covers 16 to
			// 21.
			if(m_TouchAreaQ.NodeArry[0] == 1936 && m_TouchAreaQ.NodeArry[1] == 118)
			{
				if(m_TouchAreaQ.NodeArry[2] == 21 && m_TouchAreaQ.NodeArry[3] == 18)
				{
					line = 0 + ((m_TouchAreaQ.NodeArry[2]+0)/3-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[2];
					m_BettingAreaQ.push(k-5);
					m_BettingAreaQ.push(k-4);
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
				}
			}
			else if(m_TouchAreaQ.NodeArry[0] == 1324 && m_TouchAreaQ.NodeArry[1] == 112)
			{
				// Between the first two dozens only 13,10 qualify, giving -(600+((13+2)/3-1)*2) =
				// -608 and covering 10 to 15.
				if(m_TouchAreaQ.NodeArry[2] == 13 && m_TouchAreaQ.NodeArry[3] == 10)
				{
					line = 600 + (((m_TouchAreaQ.NodeArry[2]+2)/3)-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[2];
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
					m_BettingAreaQ.push(k+1);
					m_BettingAreaQ.push(k+2);
				}
			}
			else if(m_TouchAreaQ.NodeArry[0] == 2536 && m_TouchAreaQ.NodeArry[1] == 1324)
			{
				if(m_TouchAreaQ.NodeArry[2] == 25 && m_TouchAreaQ.NodeArry[3] == 22)
				{
					line = 600 + (((m_TouchAreaQ.NodeArry[2]+2)/3)-1) * 2;
					line *= -1;
					int k = m_TouchAreaQ.NodeArry[2];
					m_BettingAreaQ.push(k-3);
					m_BettingAreaQ.push(k-2);
					m_BettingAreaQ.push(k-1);
					m_BettingAreaQ.push(k+0);
					m_BettingAreaQ.push(k+1);
					m_BettingAreaQ.push(k+2);
				}
			}
			else
			{
				// A corner's highest and lowest numbers differ by 4. For 6,5,3,2 the line is
				// -(200+(6/3-1)*2) = -202; for 5,4,2,1 it is -(400+((5+1)/3-1)*2) = -402.
				if(m_TouchAreaQ.NodeArry[0]-m_TouchAreaQ.NodeArry[3] == 4)
				{
					if(m_TouchAreaQ.NodeArry[0]%3 == 0)
					{
						line = 200 + ((m_TouchAreaQ.NodeArry[0]+0)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[0];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-1);
						m_BettingAreaQ.push(k-3);
						m_BettingAreaQ.push(k-4);
					}
					else if(m_TouchAreaQ.NodeArry[0]%3 == 2)
					{
						line = 400 + ((m_TouchAreaQ.NodeArry[0]+1)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[0];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-1);
						m_BettingAreaQ.push(k-3);
						m_BettingAreaQ.push(k-4);
					}
				}
			}
		}
		else if(board_click_count == 2)
		{
			// A zero split with 3, 2 or 1 uses column 0 and row 1, 3 or 5, the centres of the
			// three rows.
			if(m_TouchAreaQ.NodeArry[0] == 3 && m_TouchAreaQ.NodeArry[1] == 0)
			{
				line = 100;
				line *= -1;
				m_BettingAreaQ.push(0);
				m_BettingAreaQ.push(3);
			}
			else if(m_TouchAreaQ.NodeArry[0] == 2 && m_TouchAreaQ.NodeArry[1] == 0)
			{
				line = 300;
				line *= -1;
				m_BettingAreaQ.push(0);
				m_BettingAreaQ.push(2);
			}
			else if(m_TouchAreaQ.NodeArry[0] == 1 && m_TouchAreaQ.NodeArry[1] == 0)
			{
				line = 500;
				line *= -1;
				m_BettingAreaQ.push(0);
				m_BettingAreaQ.push(1);
			}
			else
			{
				// A split along a row. For 6,3 the line is -(100+(6/3-1)*2) = -102, column 2
				// between the two cells on row 1.
				if(m_TouchAreaQ.NodeArry[0]-m_TouchAreaQ.NodeArry[1] == 3)
				{
					if(m_TouchAreaQ.NodeArry[0]%3 == 0)
					{
						line = 100 + ((m_TouchAreaQ.NodeArry[0]+0)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[0];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-3);
					}
					else if(m_TouchAreaQ.NodeArry[0]%3 == 2)
					{
						line = 300 + ((m_TouchAreaQ.NodeArry[0]+1)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[0];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-3);
					}
					else if(m_TouchAreaQ.NodeArry[0]%3 == 1)
					{
						line = 500 + ((m_TouchAreaQ.NodeArry[0]+2)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[0];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-3);
					}
				}
				else if(m_TouchAreaQ.NodeArry[0]-m_TouchAreaQ.NodeArry[1] == 1)
				{
					// A split within a column; the leading 1 puts it on a cell centre. For 3,2 the
					// line is -(1+200+0) = -201. A pair led by a bottom-row number, such as 4,3,
					// matches nothing and stays -9999.
					if(m_TouchAreaQ.NodeArry[0]%3 == 0)
					{
						line = 1 + 200 + ((m_TouchAreaQ.NodeArry[0]+0)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[0];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-1);
					}
					else if(m_TouchAreaQ.NodeArry[0]%3 == 2)
					{
						line = 1 + 400 + ((m_TouchAreaQ.NodeArry[0]+1)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[0];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-1);
					}
				}
				else if(m_TouchAreaQ.NodeArry[0] == 118)
				{
					// A street: a half strip with a top-row number covers that column. For
					// example, 118,6 gives -(1+(6/3-1)*2) = -3 and pushes 6, 5, 4.
					if(m_TouchAreaQ.NodeArry[1]%3 == 0)
					{			
						line = 1 + 0 + ((m_TouchAreaQ.NodeArry[1]+0)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[1];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-1);
						m_BettingAreaQ.push(k-2);
					}
				}
				else if(m_TouchAreaQ.NodeArry[0] == 1936)
				{
					if(m_TouchAreaQ.NodeArry[1]%3 == 0)
					{
						line = 1 + 0 + ((m_TouchAreaQ.NodeArry[1]+0)/3-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[1];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k-1);
						m_BettingAreaQ.push(k-2);
					}
				}
				else if(m_TouchAreaQ.NodeArry[0] == 112)
				{
					if(m_TouchAreaQ.NodeArry[1]%3 == 1)
					{
						// With a dozen strip the bottom-row number picks the street: 112,4 gives
						// -(1+600+2) = -603 and pushes 4, 5, 6.
						line = 1 + 600 + (((m_TouchAreaQ.NodeArry[1]+2)/3)-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[1];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k+1);
						m_BettingAreaQ.push(k+2);
					}
				}
				else if(m_TouchAreaQ.NodeArry[0] == 1324)
				{
					if(m_TouchAreaQ.NodeArry[1]%3 == 1)
					{
						line = 1 + 600 + (((m_TouchAreaQ.NodeArry[1]+2)/3)-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[1];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k+1);
						m_BettingAreaQ.push(k+2);
					}
				}
				else if(m_TouchAreaQ.NodeArry[0] == 2536)
				{
					if(m_TouchAreaQ.NodeArry[1]%3 == 1)
					{
						line = 1 + 600 + (((m_TouchAreaQ.NodeArry[1]+2)/3)-1) * 2;
						line *= -1;
						int k = m_TouchAreaQ.NodeArry[1];
						m_BettingAreaQ.push(k+0);
						m_BettingAreaQ.push(k+1);
						m_BettingAreaQ.push(k+2);
					}
				}
			}
		}
		else if(board_click_count == 1)
		{
			// A single number is a straight bet. Outside areas push every number they cover, plus
			// their own code, so Render draws both.
			if(m_TouchAreaQ.NodeArry[0] >= 0 && m_TouchAreaQ.NodeArry[0] <= 36)
			{
				line = 10000 + m_TouchAreaQ.NodeArry[0];
				int k = m_TouchAreaQ.NodeArry[0];
				m_BettingAreaQ.push(k);
			}
			else
			{
				if(m_TouchAreaQ.NodeArry[0] == 100)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					// Column 100 covers the bottom row, 1, 4, ..., 34.
					for(int i=0;i<12;i++)
					{
						int k = i*3+1;
						m_BettingAreaQ.push(k);
					}
					m_BettingAreaQ.push(100);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 200)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=0;i<12;i++)
					{
						int k = i*3+2;
						m_BettingAreaQ.push(k);
					}
					m_BettingAreaQ.push(200);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 300)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=0;i<12;i++)
					{
						int k = i*3+3;
						m_BettingAreaQ.push(k);
					}
					m_BettingAreaQ.push(300);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 112)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=1;i<=12;i++)
					{
						m_BettingAreaQ.push(i);
					}
					m_BettingAreaQ.push(112);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 1324)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=13;i<=24;i++)
					{
						m_BettingAreaQ.push(i);
					}
					m_BettingAreaQ.push(1324);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 2536)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=25;i<=36;i++)
					{
						m_BettingAreaQ.push(i);
					}
					m_BettingAreaQ.push(2536);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 118)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=1;i<=18;i++)
					{
						m_BettingAreaQ.push(i);
					}
					m_BettingAreaQ.push(118);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 1936)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=19;i<=36;i++)
					{
						m_BettingAreaQ.push(i);
					}
					m_BettingAreaQ.push(1936);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 1000)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					// Pushes 0, 2, ..., 36 and then 1000: twenty entries, the queue's whole
					// capacity.
					for(int i=0;i<=18;i++)
					{
						int k = i*2;
						m_BettingAreaQ.push(k);
					}
					m_BettingAreaQ.push(1000);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 4000)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=0;i<18;i++)
					{
						int k = i*2+1;
						m_BettingAreaQ.push(k);
					}
					m_BettingAreaQ.push(4000);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 2000)
				{
					// Red and black are pushed in four runs of alternate numbers, switching parity
					// at 11/12, 19/20 and 29/30.
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=0;i<5;i++)
					{
						int k = i*2+1;
						m_BettingAreaQ.push(k);
					}
					for(int i=0;i<4;i++)
					{
						int k = i*2+12;
						m_BettingAreaQ.push(k);
					}
					for(int i=0;i<5;i++)
					{
						int k = i*2+19;
						m_BettingAreaQ.push(k);
					}
					for(int i=0;i<4;i++)
					{
						int k = i*2+30;
						m_BettingAreaQ.push(k);
					}
					m_BettingAreaQ.push(2000);
				}
				else if(m_TouchAreaQ.NodeArry[0] == 3000)
				{
					line = 10000 + m_TouchAreaQ.NodeArry[0];
					for(int i=0;i<5;i++)
					{
						int k = i*2+2;
						m_BettingAreaQ.push(k);
					}
					for(int i=0;i<4;i++)
					{
						int k = i*2+11;
						m_BettingAreaQ.push(k);
					}
					for(int i=0;i<5;i++)
					{
						int k = i*2+20;
						m_BettingAreaQ.push(k);
					}
					for(int i=0;i<4;i++)
					{
						int k = i*2+29;
						m_BettingAreaQ.push(k);
					}
					m_BettingAreaQ.push(3000);
				}
			}
		}
		
		return line;
	}

	/**
	 * Writes the chip position into pv, and leaves pv unchanged for a positive code with no
	 * matching area. The grid's half cell is (x6-x3)/2 = 22.25 wide and (y3-y2)/2 = 29 tall, with
	 * origin (-253.25, 114). For example, -202 gives column 2, row 2, which is (-208.75, 56), the
	 * corner of 2, 3, 5 and 6.
	 */
	public void GetChipPosition(int postype, D3DXVECTOR3 pv)
	{
		// Zero is a grid code too: the corner of 0, 1, 2 and 3. -9999 would also decode as a grid
		// point, so callers drop it first, as Click does.
		if(postype <= 0)
		{
			float line_w = (E_BETTING_ID.E_BETTING_6.GetX() - E_BETTING_ID.E_BETTING_3.GetX())/2.0f;
			float line_h = (E_BETTING_ID.E_BETTING_3.GetY() - E_BETTING_ID.E_BETTING_2.GetY())/2.0f;

			float line_xo = E_BETTING_ID.E_BETTING_3.GetX() - line_w;
			float line_yo = E_BETTING_ID.E_BETTING_3.GetY() + line_h;

			postype *= -1;
			int line_x = postype%100;
			int line_y = postype/100;

			pv.x = line_xo + (line_x*line_w);
			pv.y = line_yo - (line_y*line_h);
		}
		else
		{
			// Straight and outside codes are 10000 plus the area code; for example, 10017 resolves
			// to E_BETTING_17 at (-8.5, 27).
			E_BETTING_ID eBetting = GetButtonToBettingId(postype);
			if(eBetting != null)
			{
				pv.x = eBetting.GetX();
				pv.y = eBetting.GetY();
			}
		}
	}

	/**
	 * Linear search of the enum by code after removing the 10000 offset. It returns null when no
	 * area has that code, and 10000 itself maps to 0.
	 */
	public E_BETTING_ID GetButtonToBettingId(int bettingid)
	{
		if(bettingid >= 10000) bettingid -= 10000;

		E_BETTING_ID fRet = null;
		for(E_BETTING_ID rec : E_BETTING_ID.values())
		{
			if(rec.GetBettingId() == bettingid)
			{
				fRet = rec;
				break;
			}
		}
		return fRet;
	}

	/**
	 * Enables or disables every board button together; needs OneInit first.
	 */
	public void SetEnableButton(boolean bEnable)
	{
		int count;
		for(count=0;count<m_CBoard.length;count++)
		{
			int buttonid = m_CBoard[count].ButtonId;
			G.g_pGame.m_CButton[buttonid].SetEnable(bEnable);
		}
	}

	/**
	 * Sets the saved chip-list count to 0 in the base file and in seven files suffixed 0 to 6.
	 * Mode 0 is Context.MODE_PRIVATE, and commit writes each file synchronously.
	 */
	public void BettingChipInfoReset()
	{
		SharedPreferences.Editor editor = G.App.getSharedPreferences(G.DF_BETTING_CHIP_INFO_FILE, 0).edit();
		editor.putInt("ChipListQCount", 0);
		editor.commit();

		for(int PNum=0;PNum<7;PNum++)
		{
			String InfoFileName = G.DF_BETTING_CHIP_INFO_FILE + PNum;
			editor = G.App.getSharedPreferences(InfoFileName, 0).edit();
			editor.putInt("ChipListQCount", 0);
			editor.commit();
		}
	}
}
