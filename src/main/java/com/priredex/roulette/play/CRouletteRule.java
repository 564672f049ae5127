/*
 * Runs one roulette round as a state machine driven by frames. Update is called each frame with
 * the elapsed seconds and moves through the idle, betting, spin-ready, wheel and result states.
 * m_nCount counts frames within the current state: SetRuleState zeroes it and Update increments it
 * at the end, so each state's work is tied to particular counts. The result state plays a fixed
 * sequence of chip, marker and score box animations, waiting on timers or on view objects to stop
 * moving. It then reconciles player money and sends a result-end message over the game socket. The
 * bet helpers map between chip values in the lobby's min/max table and bet types.
 */
package com.priredex.roulette.play;

import com.priredex.roulette.GD;
import com.priredex.roulette.R;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.Resource.SoundDefine;
import com.priredex.roulette.chip.CChipManager;
import com.priredex.roulette.packet.CROULETTE_MSG_RESULT_END;

public class CRouletteRule 
{
	/**
	 * Numbers the E_ROULETTE_RULE constants as they are built. Because it starts at 0, the
	 * constants get 0 to 4 in declaration order and the counter ends at 5; changing this public
	 * field before the enum is first used would shift those values.
	 */
	public static int roulette_rule_id_count = 0;

	public enum E_ROULETTE_RULE
{
	E_RULE_IDLE(roulette_rule_id_count++), 
	E_RULE_BETTING(roulette_rule_id_count++), 
	E_RULE_SPIN_READY(roulette_rule_id_count++), 
	E_RULE_WHEEL(roulette_rule_id_count++), 
	E_RULE_RESULT(roulette_rule_id_count++);
	private final int value;
	
	E_ROULETTE_RULE(int value) 
	{
		this.value = value;
	}
	public int value() 
	{
		return value;
	}
};

	public final float	DF_PLAY_SINGLE_MODE_IDLE_TIME;
	public final float	DF_PLAY_IDLE_TIME;
	public final float	DF_PLAY_BET_TIME;
	public final float	DF_NO_MORE_BET_TIME;

	/**
	 * Seconds spent idle and betting this round; Reset and ResetPlay zero both, and each frame
	 * adds at most 1 second to them.
	 */
	public float			m_fIdleTime;
	public float			m_fBetTime;

	GD G;

	public CChipManager.E_BET_TYPE	m_eBetSelect;
	public int				m_nBetType;

	public int			m_nCount;
	int					m_nPrevCount;
	/**
	 * m_ePrevRuleState and m_nPrevCount hold the state and frame count saved by the last
	 * SetRuleState, for ReSetRuleState.
	 */
	public E_ROULETTE_RULE	m_eRuleState;
	E_ROULETTE_RULE		m_ePrevRuleState;

	/**
	 * Set by SPIN_READY once the betting clock has run out, or by any caller since it is public;
	 * when seen on the next SPIN_READY frame it moves the round to WHEEL.
	 */
	public boolean			m_bWheelSpinReady;
	/**
	 * Passed to the wheel's SpinStart; Reset sets it to -1.
	 */
	public int				m_nWheelTargetNum;

	// Result Flow
	float				m_fResultMarkerTime;
	/**
	 * Each m_fResult* timer pairs with the DF_RESULT_* limit after it and times one wait step of
	 * RESULT. They are zeroed only in ResetPlay, so a round's waits run in full only after IDLE
	 * has run ResetPlay.
	 */
	final float			DF_RESULT_MARKER_TIME;
	float				m_fResultLoseChipTime;
	final float			DF_RESULT_LOSE_CHIP_TIME;
	float				m_fResultWinChipTime1;
	final float			DF_RESULT_WIN_CHIP_TIME1;
	float				m_fResultWinChipTime2;
	final float			DF_RESULT_WIN_CHIP_TIME2;
	float				m_fResultScoreBoxTime1;
	final float			DF_RESULT_SCOREBOX_TIME1;
	float				m_fResultScoreBoxTime2;
	final float			DF_RESULT_SCOREBOX_TIME2;
	float				m_fResultEndTime;
	final float			DF_RESULT_END_TIME;

	/**
	 * Sets the fixed durations in seconds and starts in IDLE at count 0; OneInit (through Reset)
	 * still has to set the spin target to -1 and clear the bet selection.
	 */
	public CRouletteRule(GD obj) 
	{
		DF_PLAY_SINGLE_MODE_IDLE_TIME = 1.0f;
		DF_PLAY_IDLE_TIME = 3.0f;
		DF_PLAY_BET_TIME = 20.0f;
		DF_NO_MORE_BET_TIME = 3.0f;

		m_nCount = 0;
		m_nPrevCount = m_nCount;
		m_eRuleState = E_ROULETTE_RULE.E_RULE_IDLE;
		m_ePrevRuleState = m_eRuleState;

		// Result Flow
		m_fResultMarkerTime = 0.0f;
		DF_RESULT_MARKER_TIME = 1.0f;
		m_fResultLoseChipTime = 0.0f;
		DF_RESULT_LOSE_CHIP_TIME = 2.0f;
		m_fResultWinChipTime1 = 0.0f;
		DF_RESULT_WIN_CHIP_TIME1 = 2.0f;
		m_fResultWinChipTime2 = 0.0f;
		DF_RESULT_WIN_CHIP_TIME2 = 1.0f;
		m_fResultScoreBoxTime1 = 0.0f;
		DF_RESULT_SCOREBOX_TIME1 = 3.0f;
		m_fResultScoreBoxTime2 = 0.0f;
		DF_RESULT_SCOREBOX_TIME2 = 1.0f;
		m_fResultEndTime = 0.0f;
		DF_RESULT_END_TIME = 1.0f;
		G = obj;
	}
	public void OneInit() 
	{
		Reset();
	}	
	/**
	 * SetRuleState runs first and records the old state, but both counts are then zeroed. A later
	 * ReSetRuleState therefore returns to that state at its entry count, not mid-step.
	 */
	public void Reset() 
	{
		SetRuleState(E_ROULETTE_RULE.E_RULE_IDLE);
		m_nCount = 0;
		m_nPrevCount = m_nCount;

		m_fIdleTime = 0.0f;
		m_fBetTime = 0.0f;

		m_eBetSelect = null;
		m_nBetType = 0;

		m_bWheelSpinReady = false;
		m_nWheelTargetNum = -1;
	}
	/**
	 * Clears per-round state. It stops the wheel spin, zeroes the bets of players in a slot and
	 * disables betting while keeping the back button. It also returns the marker and score box to
	 * their start positions and zeroes every result timer. Update calls it on the first IDLE
	 * frame.
	 */
	public void ResetPlay() 
	{
		m_fIdleTime = 0.0f;
		m_fBetTime = 0.0f;
		G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.SpinReset();
		m_bWheelSpinReady = false;

		for (int i = 0; i < G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetSize(); i++) 
		{
			CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetAt(i);
			if (pPlayer == null) 
			{
				continue;
			}
			// Entries with slot id -1 are skipped here and in every player loop below.
			if (pPlayer.m_nSlotId == -1) 
			{
				continue;
			}

			pPlayer.m_CChipManager.ResetPlay();
			pPlayer.m_nBetMoney = 0;
		}

		G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableButton(false);
		G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.SetEnableButton(false);
		G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableBackButton(true);

		G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.Init(ImageDefine.E_IMG_ID.IMG_ROULETTE_MARKER.value());
		G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetPotion(G.DF_DIS_CHIP_POS.x, G.DF_DIS_CHIP_POS.y);

		m_fResultMarkerTime = 0.0f;
		m_fResultLoseChipTime = 0.0f;
		m_fResultWinChipTime1 = 0.0f;
		m_fResultWinChipTime2 = 0.0f;

		G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.Init();
		G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetPotion(G.DF_SCOREBOX_START_POS.x, G.DF_SCOREBOX_START_POS.y);

		m_fResultScoreBoxTime1 = 0.0f;
		m_fResultScoreBoxTime2 = 0.0f;
		m_fResultEndTime = 0.0f;
	}

	/**
	 * nTime is not read; fElapsedTime is in seconds. A state entered from inside Update first sees
	 * count 1 on the next frame, because the increment at the end follows SetRuleState's zeroing;
	 * a state set from outside sees count 0 first.
	 */
	public void Update(long nTime, float fElapsedTime)
	{
		switch(m_eRuleState)
		{
		case E_RULE_IDLE:
			if (m_nCount == 0)
			{
				// Enter Rule					
			}
			else
			{ 
				// Process Rule
				if (m_nCount == 1)
				{
					// Runs once per entry into IDLE, since later frames reach count 2 and above.
					ResetPlay();
				}
				else
				{
					// Frame time is capped at 1 second, so a 2.5 second stall adds only 1.0.
					if (fElapsedTime > 1.0f)
					{
						m_fIdleTime += 1.0f;
					}
					else 
					{
						m_fIdleTime += fElapsedTime;
					}
				}
			}
		break;
		case E_RULE_BETTING:
			if (m_nCount == 0)
			{
				// Enter Rule
			}
			else
			{
				// Process Rule
				if (m_nCount == 1)
				{
					G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableButton(true);
					G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.SetEnableButton(true);
					G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableBackButton(true);
				}
				else
				{
					// Once the betting clock reaches DF_PLAY_BET_TIME it stops advancing and is
					// held at no more than one second past it; SPIN_READY compares this clock
					// against the limit.
					if (m_fBetTime >= DF_PLAY_BET_TIME)
					{
						if (m_fBetTime > DF_PLAY_BET_TIME + 1.0f)
						{
							m_fBetTime = DF_PLAY_BET_TIME + 1.0f;
						}
					}
					else 
					{
						// save_time keeps the clock value from before this frame, so each cue
						// below fires only on the frame that crosses its mark.
						float save_time = m_fBetTime;
						if (fElapsedTime > 1.0f)
						{
							m_fBetTime += 1.0f;
						}
						else 
						{
							m_fBetTime += fElapsedTime;
						}
							
						if (save_time < 2.0f && m_fBetTime >= 2.0f) 
						{
							G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_BET_DOWN.value());
						}
						// With the 20 second limit these marks fall at 14 and 15 seconds.
						if (save_time < (DF_PLAY_BET_TIME-6.0f) && m_fBetTime >= (DF_PLAY_BET_TIME-6.0f)) 
						{
							G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_BET_END.value());
						}
						if (save_time < (DF_PLAY_BET_TIME-5.0f) && m_fBetTime >= (DF_PLAY_BET_TIME-5.0f)) 
						{
							G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_BET_TIME.value());
						}
						// Crossing 17 seconds closes betting: every bet button is disabled and the
						// no-more-bet sound plays. Because of the strict >, a frame landing
						// exactly on 17.0 triggers this only on the following frame.
						if (m_fBetTime > (DF_PLAY_BET_TIME -3.0f) && save_time <= (DF_PLAY_BET_TIME -3.0f))
						{
							G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableButton(false);
							G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.SetEnableButton(false);
							G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableBackButton(false);
								
							G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_NO_MORE_BET.value());
						}
					}
				}
			}
		break;
		case E_RULE_SPIN_READY:
			// After the clock runs out, two frames are needed: the first sets m_bWheelSpinReady
			// and the next moves to WHEEL. If the clock is still short of the limit, the round
			// drops back to IDLE, whose next frame runs ResetPlay.
			if (m_bWheelSpinReady)
				{
					SetRuleState(E_ROULETTE_RULE.E_RULE_WHEEL);

					G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableButton(false);
					G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.SetEnableButton(false);
					G.g_pGame.m_CPlay.m_CPlayView.m_CPlayButton.SetEnableBackButton(false);

					// This break leaves the switch, so the count increment at the end still runs.
					break;
				}
				else
				{
					if (m_fBetTime < DF_PLAY_BET_TIME)
					{
						SetRuleState(E_ROULETTE_RULE.E_RULE_IDLE);
						break;
					}
					m_bWheelSpinReady = true;
				}
		break;
		case E_RULE_WHEEL:
			if (m_nCount == 0)
			{
				// Enter Rule
			}
			else
			{
				// Process Rule
				if (m_nCount == 1)
				{
					// Clearing the flag keeps a later SPIN_READY from jumping straight to WHEEL.
					m_bWheelSpinReady = false;
					G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.SpinStart(m_nWheelTargetNum);
					CPlayer pPlayer;				

					// BetMoney Save
					pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();
					// The local player's chips are saved with true. Other players, with the local
					// one skipped through m_bOneSelf, are saved with false. Only positive bets are
					// saved.
					if (pPlayer != null)
					{
						if (pPlayer.m_nBetMoney > 0) 
						{
							pPlayer.m_CChipManager.BettingChipSave(true, pPlayer.m_nSlotId);
						}
					}

					for (int i = 0; i < G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetSize(); i++) 
					{
						pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetAt(i);
						if (pPlayer == null)
						{
							continue;
						}
						if (pPlayer.m_nSlotId == -1) 
						{
							continue;
						}
						if ( pPlayer.m_bOneSelf )
						{
							continue;
						}

						// Player BETMONEY Save
						if (pPlayer.m_nBetMoney > 0)
						{
							pPlayer.m_CChipManager.BettingChipSave(false, pPlayer.m_nSlotId);
						}
					}

					G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_WHEEL_SPIN.value());
				}
				else
				{
					// Polled every frame after the spin starts; RESULT begins on the first frame
					// the wheel reports it has stopped.
					if (!G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.IsSpinning())
					{
						SetRuleState(E_ROULETTE_RULE.E_RULE_RESULT);			
					}
				}
			}
		break;
		case E_RULE_RESULT:
			if (m_nCount == 0)
			{
				// Enter Rule
			}
			else
			{
				// Process Rule: one step per frame; decrementing m_nCount repeats the current step
				if (m_nCount == 1)
				{
					// Step 1 reads the landed number and sends the marker from the chip origin
					// toward that number's betting cell, 18 units below its y, at speed 500 while
					// scaling and fading. It also asks each player's chip manager for the win
					// total on that number.
					int wheel_num = G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.GetWheelNum();
					CBettingManager.E_BETTING_ID	eBettingId;
					eBettingId = G.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.GetButtonToBettingId(wheel_num);

					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.Setup(ImageDefine.E_IMG_ID.IMG_ROULETTE_MARKER.value(), G.DF_DIS_CHIP_POS.x, G.DF_DIS_CHIP_POS.y, eBettingId.GetX(), eBettingId.GetY() + 18.0f, 500.0f);
					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetScale(G.DF_MARKER_START_SCALE.x, G.DF_MARKER_START_SCALE.y);
					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetTargetScale(G.DF_MARKER_TARGET_SCALE.x, G.DF_MARKER_TARGET_SCALE.y);
					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetScaleSpeed(1.0f);
					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetFadeSpeed(1.0f);
					// Sound
					G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_MARKER.value());					

					for (int i = 0; i < G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetSize(); i++) 
					{
						CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetAt(i);
						if (pPlayer == null)
						{
							continue;
						}
						if (pPlayer.m_nSlotId == -1) 
						{
							continue;
						}
						pPlayer.m_CChipManager.GetResultTotalWinMoney(wheel_num);
					}	
				}
				else if (m_nCount == 2)
				{						
					// The waits are steps 2, 3, 5, 7, 9, 10, 12, 14 and 16; step 2 holds until the
					// marker stops moving.
					if (G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.IsMove())
					m_nCount--;
				}
				else if (m_nCount == 3)
				{	
					// Timer waits add frame time without the 1 second cap; step 3 lasts until 1
					// second has built up, about 60 frames at 60 frames per second.
					m_fResultMarkerTime += fElapsedTime;
					if (m_fResultMarkerTime < DF_RESULT_MARKER_TIME)
					m_nCount--;
				}
				else if (m_nCount == 4)
				{	
					CPlayer pPlayer;

					int wheel_num = G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.GetWheelNum();
					for (int i = 0; i < G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetSize(); i++) 
					{						
						pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetAt(i);	
						if (pPlayer == null)
						{
							continue;
						}
						if (pPlayer.m_nSlotId == -1) 
						{
							continue;
						}

						// Step 4 has each player's chip manager settle returned chips for the
						// number. For the local player, a non-zero m_nTotalReturnMoney flies in
						// the score box from the target position to the chip origin, with the box
						// frame hidden.
						int total_return_money = pPlayer.m_CChipManager.ResultReturnChip(wheel_num);							
						GD.LOG("RESULT", " PNum "+i+" Total return money " + total_return_money);		
						if ( pPlayer.m_bOneSelf )
						{
							if ( pPlayer.m_CChipManager.m_nTotalReturnMoney != 0 )
							{
								G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetupPos(G.DF_SCOREBOX_TARGET_POS.x, G.DF_SCOREBOX_TARGET_POS.y, G.DF_DIS_CHIP_POS.x, G.DF_DIS_CHIP_POS.y, 200.0f);
								G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetupAlpha(1.5f, 0.0f, 0.5f);
								G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetScore(pPlayer.m_CChipManager.m_nTotalReturnMoney);
								G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetBoxVisible(false);

								G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_CHIP_MOVE.value());
							}
						}
					}	
				}
				else if (m_nCount == 5)
				{
					// Step 5 waits 2 seconds.
					m_fResultLoseChipTime += fElapsedTime;
					if (m_fResultLoseChipTime < DF_RESULT_LOSE_CHIP_TIME)
					m_nCount--;
				}
				else if (m_nCount == 6)
				{	
					CPlayer pPlayer;

					int wheel_num = G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.GetWheelNum();
					for (int i = 0; i < G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetSize(); i++) 
					{						
						pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetAt(i);	
						if (pPlayer == null)
						{
							continue;
						}
						if (pPlayer.m_nSlotId == -1) 
						{
							continue;
						}

						// Step 6 mirrors step 4 for winning chips: the local player's non-zero
						// m_nTotalWinMoney flies the other way, from the chip origin to the target
						// position.
						int total_win_money = pPlayer.m_CChipManager.ResultWinChip(wheel_num);	
						GD.LOG("RESULT", " PNum "+i+" Total win money " + total_win_money);		
						if ( pPlayer.m_bOneSelf )
						{
							if ( pPlayer.m_CChipManager.m_nTotalWinMoney != 0 )
									{
										G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetupPos(G.DF_DIS_CHIP_POS.x, G.DF_DIS_CHIP_POS.y, G.DF_SCOREBOX_TARGET_POS.x, G.DF_SCOREBOX_TARGET_POS.y, 200.0f);
										G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetupAlpha(1.6f, 0.0f, 0.5f);
										G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetScore(pPlayer.m_CChipManager.m_nTotalWinMoney);
										G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetBoxVisible(false);

										G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_CHIP_MOVE.value());
									}
						}
					}	
				}
				else if (m_nCount == 7)
				{
					// Step 7 waits 2 seconds.
					m_fResultWinChipTime1 += fElapsedTime;
					if (m_fResultWinChipTime1 < DF_RESULT_WIN_CHIP_TIME1)
						m_nCount--;
				}
				else if (m_nCount == 8)
				{	
					CPlayer pPlayer;

					// Step 8 moves the framed score box in from its start position at speed 1000.
					// It shows the local player's win plus return money (300 won and 100 returned
					// shows 400), or 0 with no local player.
					G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetupPos(G.DF_SCOREBOX_START_POS.x, G.DF_SCOREBOX_START_POS.y, G.DF_SCOREBOX_TARGET_POS.x, G.DF_SCOREBOX_TARGET_POS.y, 1000.0f);
					int money_score = 0;	
					pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();	
					if (pPlayer != null)
					{
						money_score = pPlayer.m_CChipManager.m_nTotalWinMoney + pPlayer.m_CChipManager.m_nTotalReturnMoney;	
					}
					G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetScore(money_score);
					G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetBoxVisible(true);	
				}
				else if (m_nCount == 9)
				{	
					// Step 9 plays the win sound on the frame the score box stops; the step then
					// advances, so the sound plays once.
					if (!G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.IsMove())
					{
						G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_PLAY_WIN.value());							
					}
					else 
					{
						m_nCount--;
					}
				}
				else if (m_nCount == 10)
				{
					// Step 10 keeps the box on screen for 3 seconds.
					m_fResultScoreBoxTime1 += fElapsedTime;
					if (m_fResultScoreBoxTime1 < DF_RESULT_SCOREBOX_TIME1)
						m_nCount--;
				}
				else if (m_nCount == 11)
				{	
					// Step 11 sends the box to the start x with the start y negated.
					G.g_pGame.m_CPlay.m_CPlayView.m_CScoreBox.SetTargetPotion(G.DF_SCOREBOX_START_POS.x, -G.DF_SCOREBOX_START_POS.y);
				}
				else if (m_nCount == 12)
				{
					// Step 12 waits 1 second for that move.
					m_fResultScoreBoxTime2 += fElapsedTime;
					if (m_fResultScoreBoxTime2 < DF_RESULT_SCOREBOX_TIME2)
						m_nCount--;
				}
				else if (m_nCount == 13)
				{	
					CPlayer pPlayer;				

					int wheel_num = G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.GetWheelNum();
					for (int i = 0; i < G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetSize(); i++) 
					{						
						pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetAt(i);	
						if (pPlayer == null)
						{
							continue;
						}
						if (pPlayer.m_nSlotId == -1) 
						{
							continue;
						}

						// Step 13 sends each player's winning chips toward that player's seat
						// position.
						int total_win_money = pPlayer.m_CChipManager.ResultWinReturnChip(wheel_num, pPlayer.m_vPosition.x, pPlayer.m_vPosition.y);	
						GD.LOG("RESULT", " PNum "+i+" Total win money return " + total_win_money);		
					}	
				}
				else if (m_nCount == 14)
				{
					// Step 14 waits 1 second.
					m_fResultWinChipTime2 += fElapsedTime;
					if (m_fResultWinChipTime2 < DF_RESULT_WIN_CHIP_TIME2)
						m_nCount--;
				}
				else if (m_nCount == 15)
				{		
					CPlayer pPlayer;				

					int wheel_num = G.g_pGame.m_CPlay.m_CPlayView.m_CWheel.GetWheelNum();
					pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetOneSelf();	
					if (pPlayer != null)
					{
						// Step 15 reconciles the local player's money. m_nResultMoney is expected
						// to equal current money plus the win and return totals, for example 1000
						// + 400 = 1400. Either way m_nGameMoney becomes m_nResultMoney; a mismatch
						// is only logged.
						int money_score = pPlayer.m_CChipManager.m_nTotalWinMoney + pPlayer.m_CChipManager.m_nTotalReturnMoney;	
						if (pPlayer.m_nResultMoney == (pPlayer.m_nGameMoney + money_score))
						{
							GD.LOG("RESULT", " success : SYNK GAME MONEY "+ pPlayer.m_nResultMoney);								
							pPlayer.m_nGameMoney = pPlayer.m_nResultMoney;
						}
						else 
						{
							GD.LOG("RESULT", " WinMoney "+pPlayer.m_CChipManager.m_nTotalWinMoney+" ReturnMoney "+pPlayer.m_CChipManager.m_nTotalReturnMoney);
                        GD.LOG("RESULT"," error : SYNK GAME MONEY S "+pPlayer.m_nResultMoney+" C "+pPlayer.m_nGameMoney);                         
							pPlayer.m_nGameMoney = pPlayer.m_nResultMoney;
						}

						// Reset Init
						pPlayer.m_nBetMoney = 0;
						// Money is floored at 0 after the bet is cleared.
						if (pPlayer.m_nGameMoney < 0) 
							pPlayer.m_nGameMoney = 0;
					}					

					for (int i = 0; i < G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetSize(); i++) 
					{
						pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_PlayerQ.GetAt(i);	

						if (pPlayer == null)
						{
							continue;
						}
						if (pPlayer.m_nSlotId == -1) 
							continue;

						if ( !pPlayer.m_bOneSelf )
						{
							// Other players get yellow when m_nResultMoney is above their
							// m_nGameMoney, and red otherwise, including when the two are equal. A
							// zero m_nResultMoney sets no emotion, and the local player gets none.
							if ( pPlayer.m_nResultMoney != 0 )
							{
								if ( pPlayer.m_nGameMoney < pPlayer.m_nResultMoney )
								{
									pPlayer.m_CEmotion.SetEmotion(CEmotion.E_EMOTION_STATE.E_EMOTION_YELLOW); // yellow
								}
								else 
								{
									pPlayer.m_CEmotion.SetEmotion(CEmotion.E_EMOTION_STATE.E_EMOTION_RED); // red
								}
							}
						}

						// Reset Init
						pPlayer.m_nBetMoney = 0;
						if (pPlayer.m_nGameMoney < 0) 
							pPlayer.m_nGameMoney = 0;
					}				

					// MARKER MOVE
					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetTargetPotion(G.DF_DIS_CHIP_POS.x, G.DF_DIS_CHIP_POS.y);
					// The marker returns to the chip origin at speed 1000 while shrinking back to
					// its start scale.
					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetTargetScale(G.DF_MARKER_START_SCALE.x, G.DF_MARKER_START_SCALE.y);
					G.g_pGame.m_CPlay.m_CPlayView.m_CMarker.SetPosSpeed(1000.0f);

					// STATS Move
					G.g_pGame.m_CPlay.m_CStatsView.AddStats(wheel_num);
					// The landed number is added to the stats view before the stats are saved.
					G.g_pGame.m_CPlay.m_CStatsView.StatsSave();
				}
				else if (m_nCount == 16)
				{
					// Step 16 waits 1 second before the round ends.
					m_fResultEndTime += fElapsedTime;
					if (m_fResultEndTime < DF_RESULT_END_TIME)
						m_nCount--;
				}
				else
				{
					// From count 17 on, if the slot at m_MyPlayerIndex holds a player, the
					// result-end message is sent only when Set accepts that index. The minimum-bet
					// message box shows when that player's money is below the lobby's MinLimit.
					// The return to IDLE happens whether or not a player was found.
					int PNum = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.m_MyPlayerIndex;
					CPlayer pPlayer = G.g_pGame.m_CPlay.m_CPlayView.m_CPlayerManager.GetPlayerToSlot(PNum);	
					if ( pPlayer != null )
					{
						CROULETTE_MSG_RESULT_END SendMsg = new CROULETTE_MSG_RESULT_END(G);
						if ( SendMsg.Set(PNum) )
						{
							G.g_GameSocket.SendUserMsg(SendMsg);
						}
						
						if (pPlayer.m_nGameMoney < G.g_MinMaxSetup[G.g_LobbyIndex].MinLimit )
						{
							G.App.showMsgBox(R.string.BETTING_MIN);
						}
					}
					
					SetRuleState(E_ROULETTE_RULE.E_RULE_IDLE);										
				}
				
			}
		break;
		default:
			break;
		}

		m_nCount++;
		// The frame counter wraps to 0 here to stay within int range; a state still running then
		// sees counts 0 and 1 again and repeats its entry step.
		if (m_nCount == 268435455) 
			m_nCount = 0;
	}	
	/**
	 * Keeps one level of history, the old state and its frame count, for ReSetRuleState; a second
	 * call before restoring overwrites it.
	 */
	public void SetRuleState(E_ROULETTE_RULE ePlayRule)
	{
		m_ePrevRuleState = m_eRuleState;
		m_eRuleState = ePlayRule;

		m_nPrevCount = m_nCount;
		m_nCount = 0;
	}
	/**
	 * Restoring the saved count resumes the old state at the step it had reached; the saved
	 * history is left unchanged.
	 */
	public void ReSetRuleState() 
	{
		m_eRuleState = m_ePrevRuleState;
		m_nCount = m_nPrevCount;
	}
	/**
	 * Returns the chip value for bet type index 0 to 4 from the current lobby's table, and 0 for
	 * any other index.
	 */
	public int GetBetMoney(int nBetType) 
	{
		if (nBetType < 0)
		{
			return 0;
		}
		if (nBetType > 4)
		{
			return 0;
		}
		return G.g_MinMaxSetup[G.g_LobbyIndex].BetTypeMoney[nBetType];
	}
	/**
	 * Picks the bet type whose chip value goes into money the fewest times, but at least once,
	 * which favours large chips. For 2500 with chip values 100, 500, 1000, 5000 and 10000, it
	 * skips 10000 and 5000 (quotient 0) and picks 1000 (quotient 2); 500 and 100 give 5 and 25, so
	 * 1000 stays. Zero money, or money below every chip, returns null.
	 */
	public CChipManager.E_BET_TYPE GetMatchBetType(int money)
	{
		CChipManager.E_BET_TYPE eBetType = null;

		if (money == 0)
			return eBetType;

		int imsi_money = money;
		int betmoney;
		int remain = 0;
		int select_remain = 0;

		// Starts at the highest bet type index; indexes above 4 get 0 from GetBetMoney and are
		// skipped. On equal quotients, the first one seen, at the higher index, is kept.
		int typecount = CChipManager.E_BET_TYPE.values().length-1;
		for(int i=typecount ; i>=0 ; i--)
		{
			betmoney = GetBetMoney(i);
			if ( betmoney == 0 )
			{
				continue;
			}
			remain = imsi_money / betmoney;
			if ( remain < 1 )
			{
				continue;
			}
			if ( select_remain == 0 || select_remain > remain )
			{
				select_remain = remain;
				eBetType = GetBetType(betmoney);
			}
		}
		return eBetType;
	}
	/**
	 * Finds the first table index whose value equals BetMoney, so a duplicated value resolves to
	 * the lower index. It then maps that index to the bet type with the same value(), returning
	 * null when nothing matches or no type has that index.
	 */
	public CChipManager.E_BET_TYPE GetBetType(int BetMoney)
	{
		CChipManager.E_BET_TYPE eBetType = null;

		int i;
		for (i = 0; i < G.MAX_BET_TYPE_COUNT; i++) 
		{
			if (BetMoney == G.g_MinMaxSetup[G.g_LobbyIndex].BetTypeMoney[i])
				break;
		}		

		// no matching bet money
		if (i >= G.MAX_BET_TYPE_COUNT)
			return eBetType;

		if (i == CChipManager.E_BET_TYPE.E_BET_TYPE_A.value())
			eBetType = CChipManager.E_BET_TYPE.E_BET_TYPE_A;
		else if (i == CChipManager.E_BET_TYPE.E_BET_TYPE_B.value())
			eBetType = CChipManager.E_BET_TYPE.E_BET_TYPE_B;
		else if (i == CChipManager.E_BET_TYPE.E_BET_TYPE_C.value())
			eBetType = CChipManager.E_BET_TYPE.E_BET_TYPE_C;
		else if (i == CChipManager.E_BET_TYPE.E_BET_TYPE_D.value())
			eBetType = CChipManager.E_BET_TYPE.E_BET_TYPE_D;
		else if (i == CChipManager.E_BET_TYPE.E_BET_TYPE_E.value())
			eBetType = CChipManager.E_BET_TYPE.E_BET_TYPE_E;

		return eBetType;
	}
}
