/*
 * Defines the enums used to track game progress: the top-level game mode, the screen-level play
 * state and the bet amounts. Each constant carries an explicit int code, read through value().
 */
package com.priredex.roulette;

public class CPlayDefine
{  
	/**
	 * Mode order followed in CFighter: NULL, LOADING, the one-shot ONEINIT, then PLAY; EXIT has no
	 * behaviour there.
	 */
	public enum E_GAME_MODE 
	{
		E_GAME_NULL(0),
		E_GAME_LOADING(1),
		E_GAME_ONEINIT(2),
		E_GAME_PLAY(3),
		E_GAME_EXIT(4);
		
		private final int value;

		E_GAME_MODE(int value) 
		{
		    this.value = value;
		}
		
		public int value() { return value; }
	}
	
	public enum E_PLAY_STATE {

		E_PLAY_NULL(0),
		E_PLAY_LOGIN(1),
		E_PLAY_MEMBERJOIN(2),
		E_PLAY_CHANNEL(3),
		E_PLAY_BETTYPE(4),
		E_PLAY_SHOP(5),
		E_PLAY_LOUNGE(6),
		E_PLAY_PLAYING(7),
		E_PLAY_STATS(8);

		private final int value;

		E_PLAY_STATE(int value)
		{
		    this.value = value;
		}
		
		 public int value() { return value; }
	}
	
	/**
	 * Fifteen amounts in three tiers of five, each tier ten times the one before: 10 to 200, 100
	 * to 2000, and 1000 to 20000.
	 */
	public enum E_BET_MONEY
	{	
		E_BET1_MONEY_A(10),
		E_BET1_MONEY_B(20),
		E_BET1_MONEY_C(50),
		E_BET1_MONEY_D(100),
		E_BET1_MONEY_E(200),
		
		E_BET2_MONEY_A(100),
		E_BET2_MONEY_B(200),
		E_BET2_MONEY_C(500),
		E_BET2_MONEY_D(1000),
		E_BET2_MONEY_E(2000),
		
		E_BET3_MONEY_A(1000),
		E_BET3_MONEY_B(2000),
		E_BET3_MONEY_C(5000),
		E_BET3_MONEY_D(10000),
		E_BET3_MONEY_E(20000);
		
		private final int value;
		
		E_BET_MONEY(int value)
		{
			this.value = value;
		}
		
		public int value() { return value; }
	}
}
