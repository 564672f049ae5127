/*
 * Keeps the roulette chip stacks on the table: a pool of up to 50 bet stacks keyed by betting
 * position and a second pool of win stacks. Each stack holds the chips as placed plus a separate
 * list of chips that are drawn. AddFocusChip, UndoChip and BettingChipLoad change bet stacks, and
 * UpdateCount splits an amount into denominations in m_nChipType, which the rebuild loops use to
 * redraw a stack. Update moves flying chips each frame and rebuilds a stack when its chips arrive,
 * and Render draws both pools. The Result methods settle a spin number against each stack, and
 * BettingChipSave/BettingChipLoad persist bets in SharedPreferences.
 */
package com.priredex.roulette.chip;

import android.content.SharedPreferences;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.CMyQueue;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ButtonDefine;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.Resource.SoundDefine;
import com.priredex.roulette.UserStruct.USER_BETTING_INFO;
import com.priredex.roulette.packet.CROULETTE_MSG_BETTING_INFO;

import javax.microedition.khronos.opengles.GL11;

/**
 * All state lives in this instance and in G; the add and draw paths read positions, buttons and
 * sprites from G.g_pGame, so the play view, betting manager and sprite table must exist before
 * chips are added or drawn.
 */
public class CChipManager {
	
	//--------------------------------------
	// ENUM
	//--------------------------------------
	public static enum E_CHIP_MONEY
	{
		/**
		 * Face values in ascending order; each constant's ordinal is the index into m_nChipType
		 * and the index used by the switches in UpdateCount and the rebuild loops, so reordering
		 * or inserting a value means updating those switches too.
		 */
		E_CHIP_MONEY_1(10), 
		E_CHIP_MONEY_2(20),
		E_CHIP_MONEY_3(50), 
		E_CHIP_MONEY_4(100), 
		E_CHIP_MONEY_5(200), 
		E_CHIP_MONEY_6(500), 
		E_CHIP_MONEY_7(1000), 
		E_CHIP_MONEY_8(2000), 
		E_CHIP_MONEY_9(5000), 
		E_CHIP_MONEY_10(10000),  
		E_CHIP_MONEY_11(20000); 
		
		private final int value;
		private E_CHIP_MONEY(int value) {
			this.value = value;
		}
		public int value(){
			return this.value;
		}
	}
	
	public static enum E_CHIP_MOVE
	{
		E_CHIP_MOVE_NONE(0), 
		E_CHIP_MOVE_UP(1),
		E_CHIP_MOVE_DOWN(2); 
		
		private final int value;
		private E_CHIP_MOVE(int value) {
			this.value = value;
		}
		public int value(){
			return this.value;
		}
	}
	
	/**
	 * Bet category returned by the rule object's GetBetType for a chip value; AddFocusChip
	 * combines it with the lobby index to pick the bet button a flying chip starts from.
	 */
	public static enum E_BET_TYPE
	{
		E_BET_TYPE_A(0), 
		E_BET_TYPE_B(1),
		E_BET_TYPE_C(2), 
		E_BET_TYPE_D(3),
		E_BET_TYPE_E(4);
		
		private final int value;
		private E_BET_TYPE(int value) {
			this.value = value;
		}
		public int value() {
			return value;
		}
	}	
	
	public static enum E_BET_FOCUS
	{
		E_BET_FOCUS_NULL(0), 
		E_BET_FOCUS_PLAYER(1),
		E_BET_FOCUS_BANKER(2),
		E_BET_FOCUS_TIE(3);

		private final int value;
		private E_BET_FOCUS(int value) {
			this.value = value;
		}
		public int value() {
			return value;
		}
	}

	//--------------------------------------
	// VARIABLE
	//--------------------------------------
	
	public final float DF_CHIP_HEIGHT = 7.0f;
	/**
	 * Capacity of each node pool; once 50 positions hold stacks, AddFocusChip returns false for a
	 * new position and BettingChipLoad stops loading.
	 */
	public final int	DF_CHIP_LIST_MAX 	= 50;
	
	/**
	 * Multiplies a chip's direction, which holds its whole displacement, per second, so at speed 2
	 * a chip covers its path in about half a second and at the result speed of 1 in about one
	 * second.
	 */
	public final D3DXVECTOR3 DF_CHIP_MOVE_SPEED		= new D3DXVECTOR3(2.0f, 2.0f, 0.0f);
	/**
	 * Growth rate per second during the first three quarters of a flight; DF_CHIP_SCALE_SPEED2 is
	 * the shrink rate for the last quarter.
	 */
	public final D3DXVECTOR3 DF_CHIP_SCALE_SPEED1		= new D3DXVECTOR3(1.0f, 1.0f, 0.0f);
	public final D3DXVECTOR3 DF_CHIP_SCALE_SPEED2		= new D3DXVECTOR3(5.0f, 5.0f, 0.0f);
	
	/**
	 * All zero, so the z rotation step in Update never changes a chip's angle.
	 */
	public final D3DXVECTOR3 DF_CHIP_ROTATE_SPEED		= new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
	/**
	 * Resting chips fade from alpha 1.0 at 0.5 per second down to this floor, which takes 0.6
	 * seconds.
	 */
	public final float DF_CHIP_MIN_ALPHA		= 0.7f;
	public final float DF_CHIP_ALPHA_SPEED		= -0.5f;
	public final D3DXVECTOR3 DF_CHIP_START_SCALE		= new D3DXVECTOR3(1.0f, 1.0f, 1.0f);
	/**
	 * Scale of a resting chip; stack offsets use DF_CHIP_HEIGHT times this y scale, so each chip
	 * sits 7 * 0.35 = 2.45 units above the one below it.
	 */
	public final D3DXVECTOR3 DF_CHIP_TARGET_SCALE 	= new D3DXVECTOR3(0.35f, 0.35f, 1.0f);
	/**
	 * Upper bound for the grow phase of a flying chip, which starts at DF_CHIP_START_SCALE of 1.
	 */
	public final D3DXVECTOR3 DF_CHIP_MAX_SCALE		= new D3DXVECTOR3(2.0f, 2.0f, 1.0f);
	
	/**
	 * Used for bet chips whose target x is at or below -400 and for every win chip.
	 */
	public final D3DXVECTOR3 DF_CHIP_RESULT_MOVE_SPEED	= new D3DXVECTOR3(1.0f, 1.0f, 0.0f);
	
	/**
	 * Scratch chip that every add path resets, fills and pushes, so each push is preceded by Reset
	 * and by setting the fields the code relies on.
	 */
	CChip	m_AddChip				= new CChip();
	
	/**
	 * Bet stacks, one node per betting position; m_CChipList holds the chips as placed and
	 * m_RenderCChipList the chips drawn.
	 */
	CMyQueue<CChipListNode> m_ChipListQ	= null;
	/**
	 * Win stacks built by AddFocusWinChip after a spin, kept apart so Render can tint and offset
	 * them.
	 */
	CMyQueue<CChipListNode> m_WinChipListQ	= null;
	
	float m_fChipMoveSpeed	= 0.0f;
	float m_fChipAlphaSpeed	= 0.0f;

	/**
	 * Set by GetResultTotalWinMoney; the return total is zero or negative, the sum lost on losing
	 * stacks.
	 */
	public int m_nTotalWinMoney		= 0;
	public int m_nTotalReturnMoney	= 0;
	
	/**
	 * Tint for every bet chip drawn; BettingChipLoad sets white for the player's own bets and cyan
	 * for another player's.
	 */
	public D3DXCOLOR 	m_ChipColor	= new D3DXCOLOR(1.0f, 1.0f, 1.0f, 1.0f);
	public D3DXCOLOR 	m_WinChipColor	= new D3DXCOLOR(1.0f, 0.8f, 0.0f, 1.0f);
	
	GD 				G;
	/**
	 * Per-denomination chip counts written by UpdateCount and consumed by the rebuild loops, which
	 * decrement each entry to zero as they push chips.
	 */
	int 		m_nChipType[];

	/**
	 * Puts a node in every slot of both pools and resets each queue before use; allocation later
	 * reuses the node at GetAt(GetNextIndex()) and builds a new one only when that slot returns
	 * null.
	 */
	public CChipManager(GD G)
	{
		int i;
		
		this.G = G;
		
		m_nChipType = new int[E_CHIP_MONEY.values().length];
		
		m_ChipListQ = new CMyQueue<CChipListNode>(G, new CChipListNode[DF_CHIP_LIST_MAX], DF_CHIP_LIST_MAX);
		for( i = 0; i < DF_CHIP_LIST_MAX; i++ )
		{
			CChipListNode	pChipListNode 	= m_ChipListQ.GetAt(i);
			if (pChipListNode == null)
				pChipListNode = new CChipListNode(G); 
			m_ChipListQ.push(pChipListNode);
		}
		m_ChipListQ.Reset();
		
		m_WinChipListQ = new CMyQueue<CChipListNode>(G, new CChipListNode[DF_CHIP_LIST_MAX], DF_CHIP_LIST_MAX);
		for( i = 0; i < DF_CHIP_LIST_MAX; i++ )
		{
			CChipListNode	pChipListNode 	= m_WinChipListQ.GetAt(i);
			if (pChipListNode == null)
				pChipListNode = new CChipListNode(G); 
			m_WinChipListQ.push(pChipListNode);
		}
		m_WinChipListQ.Reset();
		
		Init();
	}

	/**
	 * Clears only counts, speeds and totals; unlike ResetPlay it leaves the stacks in both pools
	 * untouched.
	 */
	public void Init()
	{
		int i;
		
		for( i = 0; i < E_CHIP_MONEY.values().length; i++ )
		{
			m_nChipType[i] = 0;
		}
		
		m_fChipMoveSpeed	= 0.0f;
		m_fChipAlphaSpeed	= 0.0f;
		
		m_nTotalWinMoney	= 0;
		m_nTotalReturnMoney	= 0;
	}
	
	/**
	 * Each node still in a queue is reset before the queue itself is reset, then counts, speeds
	 * and totals are zeroed for the next round.
	 */
	public void ResetPlay()
	{
		int i;
		
		for( i = 0; i < E_CHIP_MONEY.values().length; i++ )
		{
			m_nChipType[i] = 0;
		}
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			CChipListNode	pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode != null )
			{
				pChipListNode.Reset();
			}
		}
		m_ChipListQ.Reset();
		
		for( i = 0; i < m_WinChipListQ.GetSize(); i++ )
		{
			CChipListNode	pChipListNode 	= m_WinChipListQ.GetAt(i);
			if( pChipListNode != null )
			{
				pChipListNode.Reset();
			}
		}
		m_WinChipListQ.Reset();
		
		m_fChipMoveSpeed	= 0.0f;
		m_fChipAlphaSpeed	= 0.0f;
		
		m_nTotalWinMoney	= 0;
		m_nTotalReturnMoney	= 0;
	}
	
	/**
	 * Greedy split of money into denominations from 20000 down to 10, storing per-denomination
	 * counts in m_nChipType and returning the chip total. For 370 it records one each of 200, 100,
	 * 50 and 20 and returns 4. Zero clears every count and returns 0. Callers that rebuild a stack
	 * read the counts left by the most recent call.
	 */
	public int UpdateCount( int money )
	{
		int typecount;
		int remain;
		int betmoney;
		int imsi_money;
		
		int total_chip_count = 0;
		
		for( typecount = 0; typecount < E_CHIP_MONEY.values().length; typecount++ )
		{
			m_nChipType[typecount] = 0;
		}
		
		if( money != 0 )
		{
			imsi_money = money;
			betmoney = 0;
			// Walks from the largest denomination down and stops once nothing is left, so the
			// remaining entries keep the zero set above.
			for( typecount = E_CHIP_MONEY.values().length-1; typecount >= 0; typecount-- )
			{
				if( 0 >= imsi_money ) 
					break;
				
				switch(typecount)
				{
				case 0:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_1.value();
					break;
				case 1:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_2.value();
					break;
				case 2:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_3.value();
					break;
				case 3:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_4.value();
					break;
				case 4:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_5.value();
					break;
				case 5:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_6.value();
					break;
				case 6:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_7.value();
					break;
				case 7:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_8.value();
					break;
				case 8:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_9.value();
					break;
				case 9:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_10.value();
					break;
				case 10:
					betmoney = E_CHIP_MONEY.E_CHIP_MONEY_11.value();
					break;
				}
				// Whole chips of this value that fit in what is left.
				remain = imsi_money / betmoney;
				// A leftover below 10 becomes one more chip: for 375, 5 is left after the 20 chip,
				// and at the 10 index it is counted as one 10 chip and the amount is set to zero,
				// giving 5 chips.
				if( imsi_money < E_CHIP_MONEY.E_CHIP_MONEY_1.value() ) 
				{
					remain = 1;
					imsi_money = 0;
				}
				m_nChipType[typecount] 		= remain;
				imsi_money 					-= remain * betmoney;	

				total_chip_count += remain;
			}
		}
		
		return total_chip_count;
	}
	
	/**
	 * Picks the smallest denomination at least as large as the amount: 150 maps to the 200 chip,
	 * anything at or below 10 to the 10 chip, and anything above 20000 to the 20000 chip.
	 */
	public E_CHIP_MONEY GetMoneyId( int nChipMoney )
	{
		E_CHIP_MONEY eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_1;

		if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_1.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_1;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_2.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_2;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_3.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_3;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_4.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_4;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_5.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_5;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_6.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_6;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_7.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_7;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_8.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_8;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_9.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_9;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_10.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_10;
		else if( nChipMoney <= E_CHIP_MONEY.E_CHIP_MONEY_11.value() )
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_11;
		else
			eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_11;
		
		return eChipMoney;
	}
	
	/**
	 * Adds one chip of value nChipMoney to the stack at postype and creates the stack on first
	 * use; with nChipMoney 0 it only redraws the stack from its current total. With bMax the stack
	 * is cleared first so the new chip replaces it. With bMove the chip flies in from a bet button
	 * (nSlotBoxId -1) or a slot box, and the method returns before any redraw because Update
	 * redraws on arrival. Returns false when a pool or list is full or the value is not an exact
	 * denomination.
	 */
	public boolean AddFocusChip( int postype, int nChipMoney, boolean bMax, boolean bMove, int nSlotBoxId ) 
	{
		int				i, j;
		
		float			x = 0, y = 0, z = 0;
		
		CChipListNode		pChipListNode	= null;
		CChipList		pFocusChipList	= null;
		E_CHIP_MONEY eChip;
		
		boolean bCreateListNode 	= false;
		
		int total_prev_money 		= 0;
		int total_new_money 		= 0;
		int prev_chip_count 		= 0;	
		int	total_chip_count 		= 0;
		
		boolean bFindList 		= false;
		
		int typecount;
		
		// Linear search for an existing stack at this position.
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_nPosType == postype )
			{
				bFindList = true;
				pFocusChipList 	= pChipListNode.m_CChipList;
				break;
			}
		}
		
		// A new stack is created only for a positive amount; with zero or negative money and no
		// existing stack nothing is allocated.
		if( 0 == m_ChipListQ.GetSize() || false == bFindList )
		{	
			pChipListNode 	= null;
			if( nChipMoney > 0 )
			{	
   				// The pool already holds 50 stacks, so no new position can be added.
   				if( m_ChipListQ.GetSize() > m_ChipListQ.GetBufferSize()-1 )
   				{
					return false;
   				}
   				else
   				{
   					pChipListNode 	= m_ChipListQ.GetAt(m_ChipListQ.GetNextIndex());
   					if (pChipListNode == null)
   						pChipListNode = new CChipListNode(G); 
					pChipListNode.m_nPosType 	= postype;
					pChipListNode.m_bActive		= true;
					m_ChipListQ.push(pChipListNode);
					pFocusChipList 	= pChipListNode.m_CChipList;
					// Also refuses when the reused node's chip list has no free slot.
					if( pFocusChipList.GetSize() > pFocusChipList.GetBufferSize()-1 )
					{
						return false;
					}
					// Records that the pool gained a node so the draw order is sorted again once
					// the chip is pushed.
					bCreateListNode = true;
   				}
			}
		}	
		
		if( bMax )	// total bet logic: the new chip replaces the stack
		{
			pFocusChipList.Destroy();
			pChipListNode.m_RenderCChipList.Destroy();
		}
		
		if( !bMax || nChipMoney > 0 )
		{
			if( nChipMoney > 0 )
			{
				// Chip counts for the old and new totals decide whether the stack must be redrawn.
				// Adding 10 to a single 10 chip gives 20, still one chip, so prev >= new and
				// m_bSort forces a redraw into one 20 chip. The second UpdateCount call must come
				// last because the redraw reads its m_nChipType.
				total_prev_money 		= pChipListNode.GetTotalMoney( postype );
				prev_chip_count 		= UpdateCount( total_prev_money );
				
				total_new_money 		= total_prev_money + nChipMoney;
				total_chip_count 		= UpdateCount( total_new_money );
				
				if( prev_chip_count < total_chip_count )
				{
					pChipListNode.m_bSort	=	false;
				}
				else 
				{
					pChipListNode.m_bSort	=	true;
				}
				
				if( bMove )
				{
					// -1 means no slot box: the start point is the bet button for this chip's bet
					// type in lobby 0, 1 or 2. Any other lobby index or an unmatched type leaves
					// buttonid at 0 and the start at the origin.
					if( -1 == nSlotBoxId )
					{	
						E_BET_TYPE eBetType = G.g_pGame.m_CPlay.m_CPlayView.m_CRule.GetBetType( nChipMoney );
						int buttonid = 0;
						
						if( 0 == G.g_LobbyIndex )
						{
							switch( eBetType )
							{					
							case E_BET_TYPE_A:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value();
								break;
							case E_BET_TYPE_B:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_B.value();
								break;
							case E_BET_TYPE_C:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_C.value();
								break;
							case E_BET_TYPE_D:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_D.value();
								break;
							case E_BET_TYPE_E:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_E.value();
								break;
							}
						}
						else if( 1 == G.g_LobbyIndex )
						{
							switch( eBetType )
							{					
							case E_BET_TYPE_A:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_A.value();
								break;
							case E_BET_TYPE_B:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_B.value();
								break;
							case E_BET_TYPE_C:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_C.value();
								break;
							case E_BET_TYPE_D:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_D.value();
								break;
							case E_BET_TYPE_E:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET2_E.value();
								break;
							}
						}
						else if( 2 == G.g_LobbyIndex )
						{
							switch( eBetType )
							{					
							case E_BET_TYPE_A:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_A.value();
								break;
							case E_BET_TYPE_B:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_B.value();
								break;
							case E_BET_TYPE_C:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_C.value();
								break;
							case E_BET_TYPE_D:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_D.value();
								break;
							case E_BET_TYPE_E:
								buttonid = ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET3_E.value();
								break;
							}
						}
						if( buttonid != 0 )
						{
							x = G.g_pGame.m_CButton[buttonid].GetPosX();
							y = G.g_pGame.m_CButton[buttonid].GetPosY();
							z = G.g_pGame.m_CButton[buttonid].GetPosZ();
						}
					}
					else
					{
						// Slot boxes sit in a row at y 191, 80 units apart from x -186; slot 2
						// starts at x -26.
						x = -186.0f + (80.0f*nSlotBoxId);
						y = 191.0f;
						z = 0.0f;
					}
				}
				
				eChip = null;
				// Only exact face values are accepted; 30 matches none, so the method returns
				// false.
				if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_1.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_1;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_2.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_2;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_3.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_3;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_4.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_4;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_5.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_5;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_6.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_6;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_7.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_7;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_8.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_8;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_9.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_9;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_10.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_10;
				else if( nChipMoney == E_CHIP_MONEY.E_CHIP_MONEY_11.value() ) eChip = E_CHIP_MONEY.E_CHIP_MONEY_11;
				
				if( null == eChip )
					return false;
				
				if( eChip != null )
				{
					m_AddChip.Reset();
					m_AddChip.eChipMoney 	= eChip;
					
					// The target is the base point of this position from the betting manager; a
					// chip placed without flight is lifted 2.45 units for each chip already drawn
					// so it lands on top.
					G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.GetChipPosition(postype, m_AddChip.vTargetPos);
					
					if( !bMove )
						m_AddChip.vTargetPos.y += (pChipListNode.m_RenderCChipList.GetSize() * DF_CHIP_HEIGHT * DF_CHIP_TARGET_SCALE.y);
				 
					if( bMove )
						m_AddChip.vPos.set(x, y, z);
					else
						m_AddChip.vPos.set(m_AddChip.vTargetPos);
					
					// Flying chips start at z 1 and are set back to 0 when Update sees them
					// arrive.
					if( bMove )
						m_AddChip.vPos.z = 1.0f;

					// Direction holds the whole displacement rather than a unit vector; Update
					// scales it by elapsed time and speed and clamps at the target.
					m_AddChip.vDirection.set((m_AddChip.vTargetPos.x - m_AddChip.vPos.x),(m_AddChip.vTargetPos.y - m_AddChip.vPos.y), (m_AddChip.vTargetPos.z - m_AddChip.vPos.z) );
				 
					m_AddChip.vScale.set(DF_CHIP_START_SCALE);
					
					m_AddChip.vRotate.set(0.0f, 0.0f, 0.0f);
					
					m_AddChip.fAlpha		= 1.0f;
					m_AddChip.nPosId		= postype;
					
					// Ids count up from 1 in placing order across all bet stacks, and UndoChip
					// uses them to find the newest chip; the count is taken before this chip is
					// pushed.
					m_AddChip.nId			= GetTotalChipCount()+1;
					
					if( prev_chip_count < total_chip_count )
					{
						m_AddChip.bSort		= false;
					}
					else
					{
						m_AddChip.bSort		= true;
					}
					
					pFocusChipList.push(m_AddChip);	
					pChipListNode.m_RenderCChipList.push(m_AddChip);	
					
					// Swaps nodes in the backing array so stacks whose first chip targets a higher
					// y come first; stacks with no placed chips are never swapped. Update and
					// Render walk the pool in this order, so stacks with smaller target y are
					// drawn after.
					if( bCreateListNode )
					{
						for( i = 0; i < m_ChipListQ.GetSize()-1; i++ )
						{
							for( j = i + 1; j < m_ChipListQ.GetSize(); j++ )
							{
								if( m_ChipListQ.NodeArry[i].m_CChipList.GetSize() > 0 &&
									m_ChipListQ.NodeArry[j].m_CChipList.GetSize() > 0 &&
									m_ChipListQ.NodeArry[i].m_CChipList.m_NodeArry[0].vTargetPos.y < m_ChipListQ.NodeArry[j].m_CChipList.m_NodeArry[0].vTargetPos.y )
								{
									CChipListNode t;
									t							= m_ChipListQ.NodeArry[i];
									m_ChipListQ.NodeArry[i] 	= m_ChipListQ.NodeArry[j];
									m_ChipListQ.NodeArry[j] 	= t;
								}
							}
						}
					}
				 
					// A flying chip stays as pushed; the redraw below runs when Update sees it
					// arrive.
					if( bMove )
						return true;
				}
			}
			else // nChipMoney <= 0
			{
				if( pFocusChipList.GetSize() > 0 )
				{
					CChip node = pFocusChipList.GetNode(0);			
				
					x 		= node.vPos.x;
					y		= node.vPos.y;
					z		= node.vPos.z;
				}
			}
		}
		
		// With zero money the counts come from the stack's current total, so callers pass 0 to
		// refresh the display after chips are removed or have arrived.
		if( 0 == nChipMoney )
		{
			total_prev_money 		= pChipListNode.GetTotalMoney( postype );
			UpdateCount( total_prev_money );
		}
		
		// The redraw clears only the drawn list and rebuilds it from m_nChipType, largest value
		// first at the base point and each chip 2.45 units above the last at rest scale.
		// m_CChipList keeps the chips as placed, so totals and undo are not affected; a 370 total
		// is drawn as 200, 100, 50, 20.
		if( pChipListNode.m_bSort || 0 == nChipMoney ) // chip set position default
		{
			pChipListNode.m_bSort 	= false;
			
			pFocusChipList 	= pChipListNode.m_RenderCChipList;
			
			pFocusChipList.Destroy();
			
			eChip = E_CHIP_MONEY.E_CHIP_MONEY_1;
			
			for( i = 0; i < E_CHIP_MONEY.values().length; i++ )
			{
				typecount = E_CHIP_MONEY.values().length-1-i;
				
				switch(typecount)
				{
				case 0:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_1;
					break;
				case 1:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_2;
					break;
				case 2:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_3;
					break;
				case 3:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_4;
					break;
				case 4:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_5;
					break;
				case 5:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_6;
					break;
				case 6:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_7;
					break;
				case 7:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_8;
					break;
				case 8:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_9;
					break;
				case 9:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_10;
					break;
				case 10:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_11;
					break;
				}
				
				while( m_nChipType[typecount] > 0 )
				{
					m_AddChip.Reset();
					m_AddChip.eChipMoney 	= eChip;
					
					G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.GetChipPosition(postype, m_AddChip.vPos);
					
					m_AddChip.vPos.y += (pFocusChipList.GetSize() * DF_CHIP_HEIGHT * DF_CHIP_TARGET_SCALE.y);
					m_AddChip.vPos.z = 0.0f;
					
					m_AddChip.vTargetPos.set(m_AddChip.vPos);
					
					m_AddChip.vDirection.set( 0.0f, 0.0f, 0.0f );
					
					m_AddChip.vScale.set(DF_CHIP_TARGET_SCALE);
					
					m_AddChip.vRotate.set(0.0f, 0.0f, 0.0f);
				
					m_AddChip.fAlpha		= 1.0f;
					m_AddChip.nPosId		= postype;
					
					pFocusChipList.push(m_AddChip);	
					
					m_nChipType[typecount]--;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Builds the win stack at postype in the win pool from nWinMoney and redraws it from the
	 * greedy split on every call. With a positive amount the stack's placed list is cleared and
	 * refilled along with the drawn list, and each chip can fly from (startx, starty). With 0, as
	 * Update passes on arrival, only the drawn list is rebuilt from the current total. Returns
	 * false only when a pool or list is full.
	 */
	public boolean AddFocusWinChip( int postype, int nWinMoney, boolean bMove, float startx, float starty ) 
	{
		int				i;

		CChipListNode		pChipListNode	= null;
		CChipList		pFocusChipList	= null;
		E_CHIP_MONEY eChip;

		int total_bet_money 		= 0;
		
		boolean bFindList 		= false;
		
		int typecount;
		
		eChip = E_CHIP_MONEY.E_CHIP_MONEY_1;
		
		for( i = 0; i < m_WinChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_WinChipListQ.GetAt(i);
			if( pChipListNode.m_nPosType == postype )
			{
				bFindList = true;
				pFocusChipList 	= pChipListNode.m_CChipList;
				break;
			}
		}
		
		if( 0 == m_WinChipListQ.GetSize() || false == bFindList )
		{	
			pChipListNode 	= null;
			if( nWinMoney > 0 )
			{	
   				if( m_WinChipListQ.GetSize() > m_WinChipListQ.GetBufferSize()-1 )
   				{
					return false;
   				}
   				else
   				{
   					pChipListNode 	= m_WinChipListQ.GetAt(m_WinChipListQ.GetNextIndex());
   					if (pChipListNode == null)
   						pChipListNode = new CChipListNode(G); 
					pChipListNode.m_nPosType 	= postype;
					pChipListNode.m_bActive		= true;
					m_WinChipListQ.push(pChipListNode);
					pFocusChipList 	= pChipListNode.m_CChipList;
					if( pFocusChipList.GetSize() > pFocusChipList.GetBufferSize()-1 )
					{
						return false;
					}
   				}
			}
		}	
		
		if( 0 == nWinMoney )
		{
			total_bet_money 		= pChipListNode.GetTotalMoney( postype );
			UpdateCount( total_bet_money );
		}
		else
		{
			UpdateCount( nWinMoney );
		}
		
		// Forced true, so the redraw below runs on every call.
		pChipListNode.m_bSort	=	true;
		
		if( pChipListNode.m_bSort || 0 == nWinMoney ) // chip set position default
		{
			pChipListNode.m_bSort 	= false;
			
			// With a positive amount the placed list is the one cleared and refilled; with 0 the
			// drawn list is.
			if( 0 == nWinMoney )
			{
				pFocusChipList 	= pChipListNode.m_RenderCChipList;
			}
			
			pFocusChipList.Destroy();
			
			eChip = E_CHIP_MONEY.E_CHIP_MONEY_1;
			
			for( i = 0; i < E_CHIP_MONEY.values().length; i++ )
			{
				typecount = E_CHIP_MONEY.values().length-1-i;
				
				switch(typecount)
				{
				case 0:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_1;
					break;
				case 1:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_2;
					break;
				case 2:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_3;
					break;
				case 3:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_4;
					break;
				case 4:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_5;
					break;
				case 5:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_6;
					break;
				case 6:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_7;
					break;
				case 7:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_8;
					break;
				case 8:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_9;
					break;
				case 9:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_10;
					break;
				case 10:
					eChip = E_CHIP_MONEY.E_CHIP_MONEY_11;
					break;
				}
				
				while( m_nChipType[typecount] > 0 )
				{
					m_AddChip.Reset();
					m_AddChip.eChipMoney 	= eChip;
					
					// Flying chips keep their stacking offset at both ends: chip n leaves from
					// starty + 2.45*n and lands 2.45*n above the base point.
					if( bMove )
					{
						m_AddChip.vPos.set(startx, starty, 0.0f);
						
						m_AddChip.vPos.y += (pFocusChipList.GetSize() * DF_CHIP_HEIGHT * DF_CHIP_TARGET_SCALE.y);
				
						G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.GetChipPosition(postype, m_AddChip.vTargetPos);
						
						m_AddChip.vTargetPos.y += (pFocusChipList.GetSize() * DF_CHIP_HEIGHT * DF_CHIP_TARGET_SCALE.y);
						
						m_AddChip.vTargetPos.z = 0.0f;
						
						m_AddChip.vDirection.set((m_AddChip.vTargetPos.x - m_AddChip.vPos.x),(m_AddChip.vTargetPos.y - m_AddChip.vPos.y), (m_AddChip.vTargetPos.z - m_AddChip.vPos.z) );
					}
					else
					{
						G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.GetChipPosition(postype, m_AddChip.vPos);
						
						m_AddChip.vPos.y += (pFocusChipList.GetSize() * DF_CHIP_HEIGHT * DF_CHIP_TARGET_SCALE.y);
						m_AddChip.vPos.z = 0.0f;
						
						m_AddChip.vTargetPos.set(m_AddChip.vPos);
						
						m_AddChip.vDirection.set( 0.0f, 0.0f, 0.0f );
					}
				 
					m_AddChip.vScale.set(DF_CHIP_TARGET_SCALE);
					
					m_AddChip.vRotate.set(0.0f, 0.0f, 0.0f);
				
					m_AddChip.fAlpha		= 1.0f;
					m_AddChip.nPosId		= postype;
					
					if( nWinMoney > 0 )
					{
						pFocusChipList.push(m_AddChip);	
						pChipListNode.m_RenderCChipList.push(m_AddChip);	
					}
					else
					{
						pChipListNode.m_RenderCChipList.push(m_AddChip);	
					}
				 
					m_nChipType[typecount]--;
				}
			}
		}	
		
		return true;
	}
	
	/**
	 * Clears every bet stack and the chip counts, whatever arguments are passed; win stacks and
	 * the money totals stay as they are.
	 */
	public void UndoFocusChip( int postype, int nBetMoney, boolean bMax, boolean bWinChip, boolean bMove ) 
	{
		int				i;
		
		for( i = 0; i < E_CHIP_MONEY.values().length; i++ )
		{
			m_nChipType[i] = 0;
		}
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			CChipListNode	pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode != null )
			{
				pChipListNode.Reset();
			}
		}
		m_ChipListQ.Reset();
		
		m_fChipMoveSpeed	= 0.0f;
		m_fChipAlphaSpeed	= 0.0f;
	}
	
	/**
	 * Advances every chip in both pools by one frame. A moving chip steps by direction * elapsed *
	 * speed and is clamped so it cannot pass its target on either axis. It grows during the first
	 * three quarters of its path and shrinks during the last quarter. On arrival it settles at
	 * rest scale, and then either its stack is redrawn or, when the target is off the table area,
	 * it is hidden with alpha 0.
	 */
	public void Update( float fElapsedTime )
	{
		int 			i, j;
		
		CChip			node;
		
		CChipListNode		pChipListNode;
		CChipList		pFocusChipList;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			
			if( pChipListNode.m_bActive )
			{
				// -9999 marks a node with no position; every loop over the pools skips such nodes,
				// and BettingChipLoad uses the same value as the default for a missing saved
				// position.
				if( -9999 != pChipListNode.m_nPosType )
				{
					pFocusChipList 	= pChipListNode.m_RenderCChipList;
					
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
						
						// Chips whose target x is above -400 move at speed 2; others move at the
						// result speed of 1.
						if( node.vTargetPos.x > -(800.0f/2.0f) ) // in game
						{
							node.vPos.x += (node.vDirection.x * fElapsedTime * DF_CHIP_MOVE_SPEED.x);
							node.vPos.y += (node.vDirection.y * fElapsedTime * DF_CHIP_MOVE_SPEED.y);
							node.vPos.z += (node.vDirection.z * fElapsedTime * DF_CHIP_MOVE_SPEED.z);
						}
						else // in result
						{
							node.vPos.x += (node.vDirection.x * fElapsedTime * DF_CHIP_RESULT_MOVE_SPEED.x);
							node.vPos.y += (node.vDirection.y * fElapsedTime * DF_CHIP_RESULT_MOVE_SPEED.y);
							node.vPos.z += (node.vDirection.z * fElapsedTime * DF_CHIP_RESULT_MOVE_SPEED.z);
						}
						
						// Zero x and y direction marks a chip at rest. Its alpha drops by 0.5 per
						// second and is raised to 0.7 once it falls below, so it settles at 0.7 on
						// the frame after it crosses.
						if( node.vDirection.x == 0.00f && node.vDirection.y == 0.00f )
						{
							if( node.fAlpha > DF_CHIP_MIN_ALPHA )
							{
								node.fAlpha += ( DF_CHIP_ALPHA_SPEED * fElapsedTime );
							}
							else if( node.fAlpha < DF_CHIP_MIN_ALPHA )
							{
								node.fAlpha = DF_CHIP_MIN_ALPHA;
							}
						}
						else
						{
							// The clamp on each axis follows the sign of the direction, so a long
							// frame cannot carry a chip past its target: a chip moving right
							// beyond its target x is set back to that x.
							if( node.vDirection.x >= 0.00f )
							{
								if( node.vPos.x > node.vTargetPos.x )
								{
									node.vPos.x = node.vTargetPos.x;
								}
							}
							else if( node.vPos.x < node.vTargetPos.x )
							{
								node.vPos.x = node.vTargetPos.x;
							}
							
							if( node.vDirection.y >= 0.00f )
							{
								if( node.vPos.y > node.vTargetPos.y )
								{
									node.vPos.y = node.vTargetPos.y;
								}
							}
							else if( node.vPos.y < node.vTargetPos.y )
							{
								node.vPos.y = node.vTargetPos.y;
							}
							
							// Arrival needs both axes to have been clamped or to land exactly on
							// the target.
							if( node.vPos.x == node.vTargetPos.x && node.vPos.y == node.vTargetPos.y )
							{
								node.vTargetPos.z = 0.0f;
								node.vPos.z = node.vTargetPos.z; 
								node.vDirection.x = 0.0f;
								node.vDirection.y = 0.0f;
								node.vDirection.z = 0.0f;
								node.vScale.set(DF_CHIP_TARGET_SCALE);
								node.vRotate.set(0.0f, 0.0f, 0.0f);
								
								// Targets with x inside -400..400 and y inside -240..181 count as
								// on the table and trigger a redraw of the chip's stack with money
								// 0; any other target hides the chip.
								if( (-(800.0f/2.0f) < node.vTargetPos.x) && (node.vTargetPos.x < (800.0f/2.0f)) && (-(480.0f/2.0f) < node.vTargetPos.y) && (node.vTargetPos.y < (191.0f-10.0f)) )
									AddFocusChip( node.nPosId, 0, false, false, 0 );
								else
									node.fAlpha = 0.0f;
							}
							else
							{
								// Remaining distance is compared with a quarter of the original
								// displacement. On a 100-unit flight the chip grows by 1 per
								// second, up to scale 2, for the first 75 units, then shrinks by 5
								// per second back to 0.35.
								if( G.g_CMyMath.GetLength(node.vPos,node.vTargetPos) > G.g_CMyMath.GetLength(node.vDirection)/4)
								{
									node.vScale.x += DF_CHIP_SCALE_SPEED1.x * fElapsedTime;
									node.vScale.y += DF_CHIP_SCALE_SPEED1.y * fElapsedTime;
									if( node.vScale.x > DF_CHIP_MAX_SCALE.x ) node.vScale.x = DF_CHIP_MAX_SCALE.x;
									if( node.vScale.y > DF_CHIP_MAX_SCALE.y ) node.vScale.y = DF_CHIP_MAX_SCALE.y;
								}
								else
								{
									node.vScale.x -= DF_CHIP_SCALE_SPEED2.x * fElapsedTime;
									node.vScale.y -= DF_CHIP_SCALE_SPEED2.y * fElapsedTime;
									if( node.vScale.x < DF_CHIP_TARGET_SCALE.x ) node.vScale.x = DF_CHIP_TARGET_SCALE.x;
									if( node.vScale.y < DF_CHIP_TARGET_SCALE.y ) node.vScale.y = DF_CHIP_TARGET_SCALE.y;
								}
								
								if( node.vDirection.x < 0.0f )
									node.vRotate.z += (DF_CHIP_ROTATE_SPEED.z * fElapsedTime);
								else
									node.vRotate.z += (-DF_CHIP_ROTATE_SPEED.z * fElapsedTime);
							}
						}
					}
				}
			}
		}
		
		// Same motion rules for win chips, always at the result speed.
		for( i = 0; i < m_WinChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_WinChipListQ.GetAt(i);
			
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					pFocusChipList 	= pChipListNode.m_RenderCChipList;
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
						
						node.vPos.x += (node.vDirection.x * fElapsedTime * DF_CHIP_RESULT_MOVE_SPEED.x);
						node.vPos.y += (node.vDirection.y * fElapsedTime * DF_CHIP_RESULT_MOVE_SPEED.y);
						node.vPos.z += (node.vDirection.z * fElapsedTime * DF_CHIP_RESULT_MOVE_SPEED.z);
						
						if( 0.0f == node.vDirection.x && 0.0f == node.vDirection.y )
						{
							if( node.fAlpha > DF_CHIP_MIN_ALPHA )
							{
								node.fAlpha += ( DF_CHIP_ALPHA_SPEED * fElapsedTime );
							}
							else if( node.fAlpha < DF_CHIP_MIN_ALPHA )
							{
								node.fAlpha = DF_CHIP_MIN_ALPHA;
							}
						}
						else
						{
							if( node.vDirection.x >= 0.00f )
							{
								if( node.vPos.x > node.vTargetPos.x )
								{
									node.vPos.x = node.vTargetPos.x;
								}
							}
							else if( node.vPos.x < node.vTargetPos.x )
							{
								node.vPos.x = node.vTargetPos.x;
							}
							
							if( node.vDirection.y >= 0.00f )
							{
								if( node.vPos.y > node.vTargetPos.y )
								{
									node.vPos.y = node.vTargetPos.y;
								}
							}
							else if( node.vPos.y < node.vTargetPos.y )
							{
								node.vPos.y = node.vTargetPos.y;
							}
							
							if( node.vPos.x == node.vTargetPos.x && node.vPos.y == node.vTargetPos.y )
							{
								node.vTargetPos.z = 0.0f;
								node.vPos.z = node.vTargetPos.z; 
								node.vDirection.x = 0.0f;
								node.vDirection.y = 0.0f;
								node.vDirection.z = 0.0f;
								node.vScale.set(DF_CHIP_TARGET_SCALE);
								node.vRotate.set(0.0f, 0.0f, 0.0f);
								
								// Arrival on the table redraws the win stack from its current
								// total through AddFocusWinChip with money 0.
								if( (-(800.0f/2.0f) < node.vTargetPos.x) && (node.vTargetPos.x < (800.0f/2.0f)) && (-(480.0f/2.0f) < node.vTargetPos.y) && (node.vTargetPos.y < (191.0f-10.0f)) )
									AddFocusWinChip( node.nPosId, 0, false, 0, 0 );
								else
									node.fAlpha = 0.0f;
							}
							else
							{
								if( G.g_CMyMath.GetLength(node.vPos,node.vTargetPos) > G.g_CMyMath.GetLength(node.vDirection)/4)
								{
									node.vScale.x += DF_CHIP_SCALE_SPEED1.x * fElapsedTime;
									node.vScale.y += DF_CHIP_SCALE_SPEED1.y * fElapsedTime;
									if( node.vScale.x > DF_CHIP_MAX_SCALE.x ) node.vScale.x = DF_CHIP_MAX_SCALE.x;
									if( node.vScale.y > DF_CHIP_MAX_SCALE.y ) node.vScale.y = DF_CHIP_MAX_SCALE.y;
								}
								else
								{
									node.vScale.x -= DF_CHIP_SCALE_SPEED2.x * fElapsedTime;
									node.vScale.y -= DF_CHIP_SCALE_SPEED2.y * fElapsedTime;
									if( node.vScale.x < DF_CHIP_TARGET_SCALE.x ) node.vScale.x = DF_CHIP_TARGET_SCALE.x;
									if( node.vScale.y < DF_CHIP_TARGET_SCALE.y ) node.vScale.y = DF_CHIP_TARGET_SCALE.y;
								}
								
								if( node.vDirection.x < 0.0f )
									node.vRotate.z += (DF_CHIP_ROTATE_SPEED.z * fElapsedTime);
								else
									node.vRotate.z += (-DF_CHIP_ROTATE_SPEED.z * fElapsedTime);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Draws the drawn list of every live stack, bet chips first and then win chips; one shared
	 * sprite per denomination is moved, tinted, scaled and drawn once for each chip.
	 */
	public void Render(GL11 gl, float fElapsedTime)
	{
		int 			i, j;
		int 			renderid;
		
		CDX_Sprite pSprite;
		CChip			node;
		
		CChipListNode		pChipListNode;
		CChipList		pFocusChipList;

		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					pFocusChipList 	= pChipListNode.m_RenderCChipList;
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
						
						renderid = GetRenderId( node.eChipMoney );
						
						pSprite = G.g_pGame.m_SPR_Image[renderid];
						pSprite.UpdatePosition(node.vPos);
						pSprite.UpdateColor(m_ChipColor.r, m_ChipColor.g, m_ChipColor.b, node.fAlpha);
						pSprite.UpdateScale(node.vScale);
						pSprite.UpdateRotate(node.vRotate);
						pSprite.Render(gl);
					}
				}
			}
		}
		
		for( i = 0; i < m_WinChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_WinChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					pFocusChipList 	= pChipListNode.m_RenderCChipList;
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
						
						renderid = GetRenderId( node.eChipMoney );
						
						pSprite = G.g_pGame.m_SPR_Image[renderid];
						// Win chips are drawn at +15 in x and -10 in y from their position and
						// tinted gold, so they sit offset from a bet stack at the same spot.
						pSprite.UpdatePosition(node.vPos.x+15.0f, node.vPos.y-10.0f, node.vPos.z);
						pSprite.UpdateColor(m_WinChipColor.r, m_WinChipColor.g, m_WinChipColor.b, node.fAlpha);
						pSprite.UpdateScale(node.vScale);
						pSprite.UpdateRotate(node.vRotate);
						pSprite.Render(gl);
					}
				}
			}
		}
	}
	
	/**
	 * Each denomination maps to its own chip image index in the game's sprite table.
	 */
	public int GetRenderId( E_CHIP_MONEY eChipMoney )
	{
		int renderid = 0;
		
		switch( eChipMoney )
		{
		case E_CHIP_MONEY_1:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_10.value();
			break;
		case E_CHIP_MONEY_2:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_20.value();
			break;
		case E_CHIP_MONEY_3:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_50.value();
			break;
		case E_CHIP_MONEY_4:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_100.value();
			break;
		case E_CHIP_MONEY_5:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_200.value();
			break;
		case E_CHIP_MONEY_6:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_500.value();
			break;
		case E_CHIP_MONEY_7:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_1000.value();
			break;
		case E_CHIP_MONEY_8:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_2000.value();
			break;
		case E_CHIP_MONEY_9:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_5000.value();
			break;
		case E_CHIP_MONEY_10:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_10K.value();
			break;
		case E_CHIP_MONEY_11:
			renderid = ImageDefine.E_IMG_ID.IMG_PLAY_CHIP_20K.value();
			break;
		}
		
		return renderid;
	}
	
	/**
	 * Counts chips in the placed lists of the bet stacks, not the drawn lists, so a redraw that
	 * merges chips does not change the count; chip ids in AddFocusChip and the lookup in UndoChip
	 * depend on this.
	 */
	public int GetTotalChipCount()
	{
		int i;
		int total_count = 0;
		CChipListNode	pChipListNode;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					total_count += pChipListNode.m_CChipList.GetSize();
				}
			}
		}
		
		return total_count;
		
	}
	
	/**
	 * Sums the face values of placed bet chips: two 10 chips and a 50 give 70, even when drawn as
	 * one 20 and one 50.
	 */
	public int GetTotalChipMoney()
	{
		int i, j;
		int total_money = 0;
		CChipListNode	pChipListNode;
		
		CChip	node;
		CChipList	pFocusChipList;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					pFocusChipList = pChipListNode.m_CChipList;
					
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
					
						total_money += node.eChipMoney.value();
					}
				}
			}
		}
		
		return total_money;
	}
	
	/**
	 * Same sum over the placed lists of the win pool.
	 */
	public int GetTotalWinChipMoney()
	{
		int i, j;
		int total_money = 0;
		CChipListNode	pChipListNode;
		
		CChip	node;
		CChipList	pFocusChipList;
		
		for( i = 0; i < m_WinChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_WinChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					pFocusChipList = pChipListNode.m_CChipList;
					
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
					
						total_money += node.eChipMoney.value();
					}
				}
			}
		}
		
		return total_money;
	}
	
	/**
	 * Settles losing bets for spin result nWheelNum. Each stack holding money gets its covered
	 * numbers from ComputeLine. A stack that does not cover the number has its total subtracted
	 * and its drawn chips sent toward G.DF_DIS_CHIP_POS. Returns zero or a negative amount, for
	 * example -150 for losing stacks of 100 and 50.
	 */
	public int ResultReturnChip( int nWheelNum )
	{
		int i;
		int j;
		int id;

		int total_return_money = 0;
		float winratio;
		int total_chip_list_money;
		
		CChipListNode	pChipListNode;
		CChipList	pFocusChipList;
		
		CChip node;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					winratio 	= 0.0f;
					
					total_chip_list_money 		= pChipListNode.GetTotalMoney( pChipListNode.m_nPosType );
					
					if( total_chip_list_money > 0 )
					{
						pChipListNode.ComputeLine(pChipListNode.m_nPosType);
					
						for( j = 0; j < pChipListNode.m_BettingAreaQ.GetSize(); j++ )
						{
							id = pChipListNode.m_BettingAreaQ.GetAt(j);
							
							// Stops at the first match, so a stack adds its ratio once even if the
							// number appears again in its list.
							if( id == nWheelNum ) // win
							{
								winratio += pChipListNode.m_fBettingRatio;
								break;
							}
						}
						
						if( 0 == winratio )
						{
							total_return_money -= total_chip_list_money;
							
							pFocusChipList = pChipListNode.m_RenderCChipList;
							
							for( j = 0; j < pFocusChipList.GetSize(); j++ )
							{
								node = pFocusChipList.GetNode(j);
						
								// Only the drawn chips move; the placed list still holds the
								// amount for later totals.
								node.vTargetPos.set(G.DF_DIS_CHIP_POS);
								node.vDirection.set( (node.vTargetPos.x - node.vPos.x),(node.vTargetPos.y - node.vPos.y), (node.vTargetPos.z - node.vPos.z) );
							}
						}
					}
				}
			}
		}
		
		return total_return_money;
	}
	
	/**
	 * For each stack covering nWheelNum, adds total * m_fBettingRatio to the result and creates a
	 * win stack of that amount flying in from G.DF_DIS_CHIP_POS; a 100 stack with ratio 2.0 adds
	 * 200.
	 */
	public int ResultWinChip( int nWheelNum )
	{
		int i;
		int j;
		int id;
		
		int total_win_money = 0;
		float winratio;
		int total_chip_list_money;
		
		CChipListNode	pChipListNode;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					winratio 	= 0.0f;
					
					total_chip_list_money 		= pChipListNode.GetTotalMoney( pChipListNode.m_nPosType );
					
					if( total_chip_list_money > 0 )
					{
						pChipListNode.ComputeLine(pChipListNode.m_nPosType);
					
						for( j = 0; j < pChipListNode.m_BettingAreaQ.GetSize(); j++ )
						{
							id = pChipListNode.m_BettingAreaQ.GetAt(j);
							
							if( id == nWheelNum ) // win
							{
								winratio += pChipListNode.m_fBettingRatio;
								break;
							}
						}
						
						if( winratio > 0 )
						{
							// The compound assignment truncates the float product back to int, as
							// the explicit cast below does; 25 at ratio 1.5 gives 37.
							total_win_money += total_chip_list_money*winratio;
							
							AddFocusWinChip( pChipListNode.m_nPosType, (int)(total_chip_list_money*winratio), true, G.DF_DIS_CHIP_POS.x, G.DF_DIS_CHIP_POS.y );
						}
					}
				}
			}
		}
		
		return total_win_money;
	}
	
	/**
	 * Sends the drawn chips of winning bet stacks and of every win stack toward (fTargetX,
	 * fTargetY) at z 0 and returns the money held in the win stacks; losing stacks are left where
	 * ResultReturnChip sent them.
	 */
	public int ResultWinReturnChip( int nWheelNum, float fTargetX, float fTargetY )
	{
		int i;
		int j;
		int id;
		
		int total_win_money = 0;
		float winratio;
		int total_chip_list_money;
		
		CChipListNode	pChipListNode;
		CChipList	pFocusChipList;
		CChip 	node;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					winratio 	= 0.0f;
					
					total_chip_list_money 		= pChipListNode.GetTotalMoney( pChipListNode.m_nPosType );
					
					if( total_chip_list_money > 0 )
					{
						pChipListNode.ComputeLine(pChipListNode.m_nPosType);
					
						for( j = 0; j < pChipListNode.m_BettingAreaQ.GetSize(); j++ )
						{
							id = pChipListNode.m_BettingAreaQ.GetAt(j);
							
							if( id == nWheelNum ) // win logic
							{
								winratio += pChipListNode.m_fBettingRatio;
								break;
							}
						}
						
						if( winratio > 0 	)
						{
							pFocusChipList = pChipListNode.m_RenderCChipList;
						
							for( j = 0; j < pFocusChipList.GetSize(); j++ )
							{
								node = pFocusChipList.GetNode(j);
						
								node.vTargetPos.set(fTargetX, fTargetY, 0.0f);

								node.vDirection.set( (node.vTargetPos.x - node.vPos.x),(node.vTargetPos.y - node.vPos.y), (node.vTargetPos.z - node.vPos.z) );
							}
						}
					}
				}
			}
		}
		
		CChipList pFocusWinChipList;
		
		for( i = 0; i < m_WinChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_WinChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					// Each win stack holding money is counted in full, with no ratio applied here.
					total_chip_list_money 		= pChipListNode.GetTotalMoney( pChipListNode.m_nPosType );
					
					if( total_chip_list_money > 0 )
					{
						total_win_money += total_chip_list_money;
					
						pFocusWinChipList = pChipListNode.m_RenderCChipList;
						
						for( j = 0; j < pFocusWinChipList.GetSize(); j++ )
						{
							node = pFocusWinChipList.GetNode(j);
					
							node.vTargetPos.set(fTargetX, fTargetY, 0.0f);

							node.vDirection.set( (node.vTargetPos.x - node.vPos.x),(node.vTargetPos.y - node.vPos.y), (node.vTargetPos.z - node.vPos.z) );
						}
					}
				}
			}
		}
		
		return total_win_money;
	}
	
	/**
	 * Computes the payout for nWheelNum without moving any chip. It stores the win total in
	 * m_nTotalWinMoney and the negative lost total in m_nTotalReturnMoney, then returns the win
	 * total. With a 100 stack winning at ratio 2.0 and a 50 stack losing, it stores 200 and -50.
	 */
	public int GetResultTotalWinMoney( int nWheelNum )
	{
		int i; 
		int j;
		int id;
		
		int total_win_money = 0;
		int total_return_money = 0;
		
		float winratio;
		
		int total_chip_list_money;
		
		CChipListNode	pChipListNode;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 		= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					winratio 	= 0.0f;
					
					total_chip_list_money 		= pChipListNode.GetTotalMoney( pChipListNode.m_nPosType );
					
					if( total_chip_list_money > 0 )
					{
						pChipListNode.ComputeLine(pChipListNode.m_nPosType);
					
						for( j = 0; j < pChipListNode.m_BettingAreaQ.GetSize(); j++ )
						{
							id = pChipListNode.m_BettingAreaQ.GetAt(j);
							
							if( id == nWheelNum )	// win logic
							{
								winratio += pChipListNode.m_fBettingRatio;
								break;
							}
						}
						
						if( winratio > 0 )
						{
							total_win_money += total_chip_list_money*winratio;
						}
						else
						{
							total_return_money -= total_chip_list_money;
						}
					}
				}
			}
		}
		
		m_nTotalWinMoney		= total_win_money;
		m_nTotalReturnMoney		= total_return_money;
		
		return total_win_money;
	}
	
	/**
	 * Removes the most recently placed bet chip, found as the chip whose id equals the current
	 * chip count, and redraws its stack. With ids 1 to 3 placed, the first call removes 3, the
	 * count drops to 2, and the next call removes 2. Returns false when no chip has that id, as
	 * with no chips at all.
	 */
	public boolean UndoChip()
	{
		int i, j;
		
		boolean bFound = false;
		
		int total_count = GetTotalChipCount();
		
		CChipListNode	pChipListNode;
		CChipList	pFocusChipList;
		CChip	node;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					
					pFocusChipList = pChipListNode.m_CChipList;
					
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
						
						if( node.nId == total_count  )
						{
							bFound = true;
							// The stack is redrawn only when DelNode reports success, but the chip
							// still counts as found either way.
							if( pFocusChipList.DelNode(j) )
								AddFocusChip( node.nPosId, 0, false, false, 0  );
							break;
						}
					}
					
					if( bFound )
						break;
				}
			}
		}
		
		return bFound;
	}
	
	/**
	 * Writes the placed chips of each live bet stack to a SharedPreferences file, either the
	 * player's own or one whose name is suffixed with PNum. Saved stacks are numbered from 0 with
	 * no gaps, each with its position, chip count and one code per chip; commit writes
	 * synchronously before returning.
	 */
	public void BettingChipSave(boolean bOneSelf, int PNum)
	{	
		int 			i, j;
		int				listcount;
		String			InfoFileName;
		
		CChipListNode		pChipListNode;
		CChipList		pFocusChipList;
		CChip   		node;
		
		SharedPreferences 	pref;
		SharedPreferences.Editor editor;
		
		if(bOneSelf)
			pref = G.App.getSharedPreferences(G.DF_BETTING_CHIP_INFO_FILE,0);
		else
		{
			InfoFileName = G.DF_BETTING_CHIP_INFO_FILE + PNum;
			pref = G.App.getSharedPreferences(InfoFileName,0);
		}
		editor = pref.edit();
		
		listcount = 0;
		
		// Stores the pool size, which can exceed the number of stacks written; the loader reads a
		// missing position as -9999 and skips that index.
		editor.putInt("ChipListQCount", m_ChipListQ.GetSize());
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			
			if( pChipListNode.m_bActive )
			{	
				if( -9999 != pChipListNode.m_nPosType )
				{
					editor.putInt("ChipListQPosType"+listcount, pChipListNode.m_nPosType);
					
					pFocusChipList = pChipListNode.m_CChipList;
					editor.putInt("ChipListCount"+listcount, pFocusChipList.GetSize());
					for( j = 0; j < pFocusChipList.GetSize(); j++ )
					{
						node = pFocusChipList.GetNode(j);
						
						// Codes run 1 to 11 in denomination order; 0, the loader's default for a
						// missing key, matches no denomination and is skipped.
						int chipmoneytype = 0;
						switch(node.eChipMoney)
						{
						case E_CHIP_MONEY_1:
							chipmoneytype = 1;
							break;
						case E_CHIP_MONEY_2:
							chipmoneytype = 2;
							break;
						case E_CHIP_MONEY_3:
							chipmoneytype = 3;
							break;
						case E_CHIP_MONEY_4:
							chipmoneytype = 4;
							break;
						case E_CHIP_MONEY_5:
							chipmoneytype = 5;
							break;
						case E_CHIP_MONEY_6:
							chipmoneytype = 6;
							break;
						case E_CHIP_MONEY_7:
							chipmoneytype = 7;
							break;
						case E_CHIP_MONEY_8:
							chipmoneytype = 8;
							break;
						case E_CHIP_MONEY_9:
							chipmoneytype = 9;
							break;
						case E_CHIP_MONEY_10:
							chipmoneytype = 10;
							break;
						case E_CHIP_MONEY_11:
							chipmoneytype = 11;
							break;
						}
						editor.putInt("ChipList"+listcount+"ChipMoney"+j, chipmoneytype);
					}
					
					listcount++;
				}
			}
		}
		
		editor.commit();
	}
	
	/**
	 * Restores the player's own saved bets with no chip limit and no flight.
	 */
	public boolean BettingChipLoad(int LimitGameMoney)
	{	
		return BettingChipLoad(true, 0, LimitGameMoney, false, 0, 0);
	}
	
	/**
	 * Replaces the bet stacks with saved ones and returns false only when nothing was saved.
	 * Otherwise it plays the bet sound, clears the pool and rebuilds stacks chip by chip. It stops
	 * early and returns true when the pool fills, or when the running total would exceed
	 * LimitGameMoney (ignored when negative) or the lobby's MaxLimit.
	 */
	public boolean BettingChipLoad(boolean bOneSelf, int PNum, int LimitGameMoney, boolean bMove, float StartX, float StartY)
	{	
		int 			i;
		int 			j;
		int				listcount;
		int				chipcount;
		
		int 			total_chipcount = 0;
		
		CChipListNode		pChipListNode;
		CChipList		pFocusChipList;
		
		String			InfoFileName;
		
		SharedPreferences 	pref;
		
		if(bOneSelf)
			pref = G.App.getSharedPreferences(G.DF_BETTING_CHIP_INFO_FILE,0);
		else
		{
			InfoFileName = G.DF_BETTING_CHIP_INFO_FILE + PNum;
			pref = G.App.getSharedPreferences(InfoFileName,0);
		}
		
		// A missing file or key gives 0, which counts as nothing saved.
		int Qcount = pref.getInt("ChipListQCount", 0);
		
		if(Qcount >= 1)
		{
			G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_CHIP_BET.value());
			
			for( i = 0; i < m_ChipListQ.GetSize(); i++ )
			{
				pChipListNode 	= m_ChipListQ.GetAt(i);
				if( pChipListNode != null )
				{
    				pChipListNode.Reset();
				}
			}
			m_ChipListQ.Reset();
			
			// Another player's bets are tinted cyan, and the tint applies to every bet chip drawn.
			if(bOneSelf)
				m_ChipColor.set(1.0f, 1.0f, 1.0f, 1.0f);
			else
				m_ChipColor.set(0.0f, 1.0f, 1.0f, 1.0f);
			
			int postype;

			int chipmoneytype;
			
			E_CHIP_MONEY eChipMoney = null, eChip = null;
			
			// Running total across all stacks, not per stack. With a limit of 1000 and saved chips
			// of 500, 300 and 300, the third chip brings it to 1100, so loading stops with 800
			// placed and that stack redrawn.
			int check_money = 0;
			
			for( listcount = 0; listcount < Qcount; listcount++ )
			{
				postype = pref.getInt("ChipListQPosType"+listcount, -9999);
				if( -9999 != postype )
				{	
	   				if( m_ChipListQ.GetSize() > m_ChipListQ.GetBufferSize()-1 )
	   				{	
						return true;
	   				}
	   				else
	   				{
	   					pChipListNode 	= m_ChipListQ.GetAt(m_ChipListQ.GetNextIndex());
	   					if (pChipListNode == null)
	   						pChipListNode = new CChipListNode(G);
						pChipListNode.m_nPosType 	= postype;
						pChipListNode.m_bActive		= true;
						m_ChipListQ.push(pChipListNode);
						pFocusChipList 	= pChipListNode.m_CChipList;
						// A full chip list skips this stack's chips, but the node stays in the
						// pool.
						if( pFocusChipList.GetSize() > pFocusChipList.GetBufferSize()-1 )
						{	
							continue;
						}
	   				}
					
					chipcount = pref.getInt("ChipListCount"+listcount, 0);
					if( 0 != chipcount )
					{

						for( j = 0; j < chipcount; j++ )
						{
							chipmoneytype = pref.getInt("ChipList"+listcount+"ChipMoney"+j, 0);
							
							eChipMoney = null;
							switch( chipmoneytype )
							{
							case 1:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_1;
								break;
							case 2:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_2;
								break;
							case 3:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_3;
								break;
							case 4:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_4;
								break;
							case 5:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_5;
								break;
							case 6:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_6;
								break;
							case 7:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_7;
								break;
							case 8:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_8;
								break;
							case 9:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_9;
								break;
							case 10:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_10;
								break;
							case 11:
								eChipMoney = E_CHIP_MONEY.E_CHIP_MONEY_11;
								break;
							}
							
							if( eChipMoney != null )
							{
								eChip = eChipMoney;
								
								check_money += eChip.value();
								
								if(LimitGameMoney >= 0)
								{
									if(check_money > LimitGameMoney)
									{
										AddFocusChip( postype, 0, false, false, 0 );
										return true;
									}
								}
								
								if( check_money > G.g_MinMaxSetup[G.g_LobbyIndex].MaxLimit ) 
								{
									AddFocusChip( postype, 0, false, false, 0 );
									return true;
								}
								
								m_AddChip.Reset();
								m_AddChip.eChipMoney 	= eChip;
								
								// Flying chips start at (StartX, StartY, 1) and aim 2.45 units
								// higher for each chip already placed; Update redraws their stack
								// on arrival.
								if( bMove )
								{
									m_AddChip.vPos.set(StartX, StartY, 0.0f);
									
									m_AddChip.vPos.z = 1.0f;
									
									G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.GetChipPosition(postype, m_AddChip.vTargetPos);
									
									m_AddChip.vTargetPos.y += (pFocusChipList.GetSize() * DF_CHIP_HEIGHT * DF_CHIP_TARGET_SCALE.y);
									
									m_AddChip.vDirection.set((m_AddChip.vTargetPos.x - m_AddChip.vPos.x),(m_AddChip.vTargetPos.y - m_AddChip.vPos.y), (m_AddChip.vTargetPos.z - m_AddChip.vPos.z) );
									
									m_AddChip.vScale.set(DF_CHIP_START_SCALE);
								
									m_AddChip.fAlpha		= 1.0f;
									m_AddChip.nPosId		= postype;
									total_chipcount++;
									// Ids restart from 1 because the pool was cleared, which keeps
									// UndoChip's newest-chip lookup valid.
									m_AddChip.nId			= total_chipcount;
									m_AddChip.bSort			= false;									
									
									pFocusChipList.push(m_AddChip);	
									pChipListNode.m_RenderCChipList.push(m_AddChip);	
								}
								else
								{
									G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.GetChipPosition(postype, m_AddChip.vPos);
									m_AddChip.vPos.y += (pFocusChipList.GetSize() * DF_CHIP_HEIGHT * DF_CHIP_TARGET_SCALE.y);
									m_AddChip.vScale.set(DF_CHIP_TARGET_SCALE);
									m_AddChip.fAlpha		= 1.0f;
									m_AddChip.vTargetPos.set(m_AddChip.vPos);
									m_AddChip.nPosId		= postype;
									total_chipcount++;
									m_AddChip.nId			= total_chipcount;
									m_AddChip.bSort				= false;
									
									pFocusChipList.push(m_AddChip);	
									pChipListNode.m_RenderCChipList.push(m_AddChip);	
								}
							}
						}
						
						// Without flight the stack is redrawn once, after all its chips are in.
						if(!bMove)
							AddFocusChip( postype, 0, false, false, 0 );
					}
				}
			}
			
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Counts stacks holding money, that is, betting positions in use.
	 */
	public int GetPosTypeCount()
	{
		int i;
		int total_postype_count = 0;
		CChipListNode pChipListNode;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					if( pChipListNode.GetTotalMoney(pChipListNode.m_nPosType) > 0 )
						total_postype_count++;
				}
			}
		}
		
		return total_postype_count;
	}
	
	/**
	 * Appends one USER_BETTING_INFO with position and total to SendMsg for each stack holding
	 * money; empty stacks are left out, and the result is always true.
	 */
	public boolean SendTotalBetMoney( CROULETTE_MSG_BETTING_INFO SendMsg )
	{
		int i;
		int total_chip_list_money;
		USER_BETTING_INFO BettingInfo;
		
		CChipListNode pChipListNode;
		
		for( i = 0; i < m_ChipListQ.GetSize(); i++ )
		{
			pChipListNode 	= m_ChipListQ.GetAt(i);
			if( pChipListNode.m_bActive )
			{
				if( -9999 != pChipListNode.m_nPosType )
				{
					total_chip_list_money 		= pChipListNode.GetTotalMoney( pChipListNode.m_nPosType );
					
					if( total_chip_list_money > 0 )
					{
						BettingInfo = new USER_BETTING_INFO(G);
						
						BettingInfo.PosType 	= pChipListNode.m_nPosType;
						BettingInfo.BetMoney 	= total_chip_list_money;
						
						SendMsg.AddSet( BettingInfo );
					}
				}
			}
		}
		
		return true;
	}
}
