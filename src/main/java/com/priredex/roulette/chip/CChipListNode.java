/*
 * Holds the chips placed on one betting position and turns a betting line code into the table
 * numbers it covers and a payout ratio. The constructor builds two chip lists of capacity 50 and a
 * 20-slot integer queue. Reset empties them in place and restores the defaults so the node can be
 * reused, while Destory releases them. GetTotalMoney and GetTotalWinMoney sum chip values only
 * while the node is active and bound to the position asked for. ComputeLine overwrites
 * m_BettingAreaQ and m_fBettingRatio on every call, so callers read both right after calling it.
 */
package com.priredex.roulette.chip;

import com.priredex.noli.utils.CMyQueue;
import com.priredex.roulette.GD;

public class CChipListNode
{
		GD G;

		/**
		 * Position this node is bound to; both total methods return nonzero only when the postype
		 * they are given equals it. The constructor and Reset set it to -9999.
		 */
		public int m_nPosType;
		/**
		 * While false, both total methods return 0 whatever chips the list holds.
		 */
		public boolean m_bActive;
		public boolean m_bSort;

		public final int DF_CHIP_BETTING_COUNT_MAX = 50;
		public final int DF_RENDER_CHIP_BETTING_COUNT_MAX = 50;
		/**
		 * Chips summed by GetTotalMoney and GetTotalWinMoney, up to DF_CHIP_BETTING_COUNT_MAX of
		 * them.
		 */
		public CChipList m_CChipList = null;
		/**
		 * Second list of the same capacity; this class only creates, empties and drops it.
		 */
		public CChipList m_RenderCChipList = null;
		
		/**
		 * Queue capacity must cover the largest set ComputeLine pushes, which is 18 numbers for
		 * code 11000.
		 */
		public final int DF_BETTING_COUNT = 20;
		/**
		 * Filled by ComputeLine with the numbers a line covers, in push order, and emptied at the
		 * start of every call.
		 */
		public CMyQueue<Integer> m_BettingAreaQ = null;
		/**
		 * Payout ratio set by ComputeLine; it stays 0 for an unrecognised code.
		 */
		public float m_fBettingRatio = 0;

		public CChipListNode(final GD g)
		{
			G = g;
			if( m_CChipList == null ) {
				m_CChipList = new CChipList(G, DF_CHIP_BETTING_COUNT_MAX);
			}
			if( m_RenderCChipList == null ) {
				m_RenderCChipList = new CChipList(G, DF_RENDER_CHIP_BETTING_COUNT_MAX);
			}
			m_nPosType = -9999;
			m_bActive = false;
			m_bSort = false;
			if( m_BettingAreaQ == null ) {
				m_BettingAreaQ = new CMyQueue<Integer>(G, new Integer[DF_BETTING_COUNT], DF_BETTING_COUNT);
			}
			m_fBettingRatio = 0;
		}

		/**
		 * Destroys the queue but only nulls the two lists. Reset, ComputeLine and the total
		 * methods all dereference these fields, so this must be the last call made on the node.
		 */
		public void Destory()
		{
			if( m_BettingAreaQ != null ) {
				m_BettingAreaQ.Destroy();
				m_BettingAreaQ = null;
			}
			m_RenderCChipList = null;
			m_CChipList = null;
		}

		/**
		 * Empties both chip lists and the queue but keeps the objects, then restores the
		 * constructor's defaults.
		 */
		public void Reset()
		{
			m_CChipList.Destroy();
			m_RenderCChipList.Destroy();
			m_nPosType = -9999;
			m_bActive = false;
			m_bSort = false;
			m_BettingAreaQ.Reset();
			m_fBettingRatio = 0;
		}

		/**
		 * Adds eChipMoney.value() for each chip in m_CChipList whose nPosId equals postype. For
		 * example, chips worth 10 and 25 on postype 5, with m_nPosType 5 and m_bActive true, give
		 * 35. It returns 0 when the node is inactive, bound to another position or empty.
		 */
		public int GetTotalMoney(int postype) {
			int total_money = 0;

			if (m_bActive)
			{
				if (m_nPosType == postype)
				{
					total_money = 0;
					for (int i = 0; i < m_CChipList.GetSize(); ++i)
					{
						CChip node = m_CChipList.GetNode(i);
						if (node.nPosId == postype)
						{
							total_money += node.eChipMoney.value();
						}
					}
				}
			}

			return total_money;
		}


		/**
		 * Uses the same active and position checks as GetTotalMoney, then sums the values of chips
		 * with a matching nPosId; no ratio is applied here.
		 */
		public int GetTotalWinMoney(int postype) {
			int total_money = 0;

			if (m_bActive)
			{
				if (m_nPosType == postype)
				{
					total_money = 0;
					for (int i = 0; i < m_CChipList.GetSize(); ++i)
					{
						CChip node = m_CChipList.GetNode(i);
						if (node.nPosId == postype)
						{
							total_money += node.eChipMoney.value();
						}
					}
				}
			}

			return total_money;
		}

		// Maps a betting line code to the covered numbers and its payout ratio
		public void ComputeLine(int line)
		{
			int i;

			// Cleared first so results never pile up across calls. A code that matches no branch,
			// such as 10037, leaves the queue empty and the ratio 0.
			m_BettingAreaQ.Reset();
			m_fBettingRatio = 0.0f;

			if (line == 0)
			{
				// Codes 0 and -600 both cover 0 through 3 at ratio 8.
				m_BettingAreaQ.push(0); m_BettingAreaQ.push(1); m_BettingAreaQ.push(2); m_BettingAreaQ.push(3);
				m_fBettingRatio = 8.0f;
			}
			else
				if (line == -600)
				{
					m_BettingAreaQ.push(0); m_BettingAreaQ.push(1); m_BettingAreaQ.push(2); m_BettingAreaQ.push(3);
					m_fBettingRatio = 8.0f;
				}
				else if (-22 <= line && line <= -2 && (line % 2) == 0)
				{
					// Even codes -2 to -22 pick a run of six numbers: -2 gives i = 3 - 2 = 1,
					// pushing 1 to 6; -22 gives 33 - 2 = 31, pushing 31 to 36.
					i = (-line * 3 / 2) - 2;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1); m_BettingAreaQ.push(i + 2);
					m_BettingAreaQ.push(i + 3); m_BettingAreaQ.push(i + 4); m_BettingAreaQ.push(i + 5);
					m_fBettingRatio = 5.0f;
				}
				else if (-622 <= line && line <= -602 && (line % 2) == 0)
				{
					// Same layout shifted by 600, so -602 behaves like -2.
					i = (-(line + 600)*3 / 2) - 2;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1); m_BettingAreaQ.push(i + 2);
					m_BettingAreaQ.push(i + 3); m_BettingAreaQ.push(i + 4); m_BettingAreaQ.push(i + 5);
					m_fBettingRatio = 5.0f;
				}
				else if (line == -200)
				{
					m_BettingAreaQ.push(0); m_BettingAreaQ.push(2); m_BettingAreaQ.push(3);
					m_fBettingRatio = 11.0f;
				}
				else if (line == -400)
				{
					m_BettingAreaQ.push(0); m_BettingAreaQ.push(1); m_BettingAreaQ.push(2);
					m_fBettingRatio = 11.0f;
				}
				else if (-222 <= line && line <= -202 && (line % 2) == 0)
				{
					// -202 gives i = 3 - 1 = 2, pushing 2, 3, 5 and 6. The 400 block below
					// subtracts 2 instead, so -402 pushes 1, 2, 4 and 5.
					i = (-(line + 200) * 3 / 2) - 1;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1);
					m_BettingAreaQ.push(i + 3); m_BettingAreaQ.push(i + 4);
					m_fBettingRatio = 8.0f;
				}
				else if (-422 <= line && line <= -402 && (line % 2) == 0)
				{
					i = (-(line + 400) * 3 / 2) - 2;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1);
					m_BettingAreaQ.push(i + 3); m_BettingAreaQ.push(i + 4);
					m_fBettingRatio = 8.0f;
				}
				else if (line == -100)
				{
					m_BettingAreaQ.push(0); m_BettingAreaQ.push(3);
					m_fBettingRatio = 17.0f;
				}
				else if (line == -300)
				{
					m_BettingAreaQ.push(0); m_BettingAreaQ.push(2);
					m_fBettingRatio = 17.0f;
				}
				else if (line == -500)
				{
					m_BettingAreaQ.push(0); m_BettingAreaQ.push(1);
					m_fBettingRatio = 17.0f;
				}
				else if (-122 <= line && line <= -102 && (line % 2) == 0)
				{
					// Two numbers three apart: -102 gives 3 and 6, and -122 gives 33 and 36. The
					// 300 and 500 blocks subtract 1 and 2, so -302 gives 2 and 5 and -502 gives 1
					// and 4.
					i = (-(line + 100) * 3 / 2) - 0;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 3);
					m_fBettingRatio = 17.0f;
				}
				else if (-322 <= line && line <= -302 && (line % 2) == 0)
				{
					i = (-(line + 300) * 3 / 2) - 1;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 3);
					m_fBettingRatio = 17.0f;
				}
				else if (-522 <= line && line <= -502 && (line % 2) == 0)
				{
					i = (-(line + 500) * 3 / 2) - 2;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 3);
					m_fBettingRatio = 17.0f;
				}
				else if (-223 <= line && line <= -201 && (line % 2) == -1)
				{
					// Odd codes reach these branches because Java's % keeps the sign of the
					// dividend, so -201 % 2 is -1. -201 gives i = 0 + 2 = 2, pushing 2 and 3; -223
					// gives 22*3/2 + 2 = 35, pushing 35 and 36.
					i = ((-(line + 200) - 1) * 3 / 2) + 2;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1);
					m_fBettingRatio = 17.0f;
				}
				else if (-423 <= line && line <= -401 && (line % 2) == -1)
				{
					// -401 gives i = 0 + 1 = 1, pushing 1 and 2.
					i = ((-(line + 400) - 1) * 3 / 2) + 1;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1);
					m_fBettingRatio = 17.0f;
				}
				else if (-23 <= line && line <= -1 && (line % 2) == -1)
				{
					// -1 gives i = 1, pushing 1, 2 and 3; -23 gives 33 + 1 = 34, pushing 34 to 36.
					i = ((-line - 1) * 3 / 2) + 1;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1); m_BettingAreaQ.push(i + 2);
					m_fBettingRatio = 11.0f;
				}
				else if (-623 <= line && line <= -601 && (line % 2) == -1)
				{
					i = ((-(line + 600) - 1) * 3 / 2) + 1;
					m_BettingAreaQ.push(i + 0); m_BettingAreaQ.push(i + 1); m_BettingAreaQ.push(i + 2);
					m_fBettingRatio = 11.0f;
				}
				else if (10000 <= line && line <= 10036)
				{
					// One number at ratio 35, for example 10017 covers 17.
					i = line - 10000;
					m_BettingAreaQ.push(i); 
					m_fBettingRatio = 35.0f;
				}
				else if (line == 10100)
				{
					// Every third number from 1: 1, 4, ..., 34. The next two codes start at 2 and
					// 3.
					for (i = 0; i < 12; ++i) m_BettingAreaQ.push(3 * i + 1);
					m_fBettingRatio = 2.0f;
				}
				else if (line == 10200)
				{
					for (i = 0; i < 12; ++i) m_BettingAreaQ.push(3 * i + 2);
					m_fBettingRatio = 2.0f;
				}
				else if (line == 10300)
				{
					for (i = 0; i < 12; ++i) m_BettingAreaQ.push(3 * i + 3);
					m_fBettingRatio = 2.0f;
				}
				else if (line == 10112)
				{
					// 10112, 11324 and 12536 cover the blocks 1-12, 13-24 and 25-36.
					for (i = 1; i <= 12; ++i) m_BettingAreaQ.push(i);
					m_fBettingRatio = 2.0f;
				}
				else if (line == 11324)
				{
					for (i = 13; i <= 24; ++i) m_BettingAreaQ.push(i);
					m_fBettingRatio = 2.0f;
				}
				else if (line == 12536)
				{
					for (i = 25; i <= 36; ++i) m_BettingAreaQ.push(i);
					m_fBettingRatio = 2.0f;
				}
				else if (line == 10118)
				{
					// 10118 and 11936 cover 1-18 and 19-36 at ratio 1.
					for (i = 1; i <= 18; ++i) m_BettingAreaQ.push(i);
					m_fBettingRatio = 1.0f;
				}
				else if (line == 11936)
				{
					for (i = 19; i <= 36; ++i) m_BettingAreaQ.push(i);
					m_fBettingRatio = 1.0f;
				}
				else if (line == 11000)
				{
					// i runs 1..18, so this pushes 18 values, 2 through 36, excluding 0.
					for (i = 1; i <= 18; ++i) m_BettingAreaQ.push(2 * i);
					m_fBettingRatio = 1.0f;
				}
				else if (line == 14000)
				{
					// Odd numbers 1 through 35.
					for (i = 0; i < 18; ++i) m_BettingAreaQ.push(2 * i + 1);
					m_fBettingRatio = 1.0f;
				}
				else if (line == 12000)
				{
					// Four runs stepping by 2: 1-9, 12-18, 19-27 and 30-36, which makes 18
					// numbers.
					for (i = 0; i < 5; ++i) m_BettingAreaQ.push(2 * i + 1);
					for (i = 0; i < 4; ++i) m_BettingAreaQ.push(2 * i + 12);
					for (i = 0; i < 5; ++i) m_BettingAreaQ.push(2 * i + 19);
					for (i = 0; i < 4; ++i) m_BettingAreaQ.push(2 * i + 30);
					m_fBettingRatio = 1.0f;
				}

				else if (line == 13000)
				{
					// The complement of the 12000 set within 1-36: 2-10, 11-17, 20-28 and 29-35.
					for (i = 0; i < 5; ++i) m_BettingAreaQ.push(2 * i + 2);
					for (i = 0; i < 4; ++i) m_BettingAreaQ.push(2 * i + 11);
					for (i = 0; i < 5; ++i) m_BettingAreaQ.push(2 * i + 20);
					for (i = 0; i < 4; ++i) m_BettingAreaQ.push(2 * i + 29);
					m_fBettingRatio = 1.0f;
				}
		}
}
