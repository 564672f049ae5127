/*
 * Plays the roulette table on the booted app against the local game server, touching screen
 * positions as a user would. Helpers log in a new account, pick a tier, sit at a table and wait
 * for the betting phase. A second player on a raw connection receives the phone's relayed actions,
 * so each bet, undo, clear and rebet is checked on both sides. Settings such as bet time, forced
 * number and table limits are set before sitting.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.priredex.noli.sound.AngleAudioObject;
import com.priredex.noli.sound.AngleSound;
import com.priredex.roulette.Network.SocketDefine.ROULETTE_ACTION;
import com.priredex.roulette.Resource.SoundDefine.E_MUSIC_ID;
import com.priredex.roulette.chip.CChipManager.E_BET_TYPE;
import com.priredex.roulette.play.CBettingManager.E_BETTING_ID;
import com.priredex.roulette.play.CPlayer;
import com.priredex.roulette.view.CPlayView;
import com.priredex.roulette.view.CStatsView;

import gameserver.RawClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The table's jobs, seated from the start against the server stand-in. */
public class TableJobsTest extends OnlineTest {
	/**
	 * Table coordinates, centre origin and y up, of the chip row and the action buttons; CHIP_X
	 * holds the five chip buttons left to right.
	 */
	private static final float CHIP_Y = -201, ACTION_Y = -200.5f;
	private static final float[] CHIP_X = {-362, -293, -224, -155, -86};
	private static final float SPIN_X = 130.5f, UNDO_X = 207.5f, CLEAR_X = 284.5f, REBET_X = 361.5f;

	/**
	 * The play view holds the rule, wheel and player manager that the checks read; me() is the
	 * phone's own player.
	 */
	private CPlayView view() { return phone.gd().g_pGame.m_CPlay.m_CPlayView; }
	private CPlayer me() { return view().m_CPlayerManager.GetOneSelf(); }
	/** A touch at a table position (centre origin, y up). */
	private void tap(float cx, float cy) { phone.touch(400 + cx, 240 - cy); }
	/**
	 * Touches a betting cell at the centre the board reports for it; tap converts through the 800
	 * by 480 screen, so (0, -2) becomes pixel (400, 242).
	 */
	private void tap(E_BETTING_ID cell) { tap(cell.GetX(), cell.GetY()); }
	private void chip(int i) { tap(CHIP_X[i], CHIP_Y); }

	/** Logs in as a new account holding money and sits at a new table of the tier (0 Normal, 1 Expert). */
	private void sit(String id, int money, int tier) {
		enterLobby(id, money);
		lounge(tier);
		sitAgain();
	}

	/** From the lobby, the roulette game and a tier. */
	private void lounge(int tier) {
		tap(63, 57);
		phone.frames(5);
		// The tier buttons sit one above the other: y 82 for Normal and -16 for Expert.
		tap(0.5f, tier == 0 ? 82 : -16);
		assertTrue(phone.until("E_PLAY_LOUNGE", 10));
	}

	/** From the lounge, the middle table. */
	private void sitAgain() {
		tap(0, -2);
		// Reaching E_PLAY_PLAYING is not enough; the seat number must also have changed from 65535
		// before the player counts as seated.
		assertTrue(phone.until(() -> "E_PLAY_PLAYING".equals(phone.playState()) && phone.seat() != 65535, 10));
	}

	/** Waits for the betting phase and for its buttons to come on. */
	private void betting() {
		assertTrue(phone.until("E_RULE_BETTING", 40));
		phone.frames(3);
	}

	/** A second player, on a raw connection, sitting down at the phone's table. */
	private RawClient second(String id) throws Exception {
		assertTrue(server.createAccount(id, "pw", "N" + id, "", 50000));
		RawClient raw = new RawClient(server);
		raw.login(id, "pw");
		raw.joinLobby(0);
		// Each test starts a new server, so the first room listed is the phone's table.
		assertTrue(phone.until(() -> raw.firstRoom() > 0, 5));
		raw.joinRoom(raw.firstRoom());
		// Slot 1 filling on the phone confirms the second player is seated at the same table.
		assertTrue(phone.until(() -> view().m_CPlayerManager.GetPlayerToSlot(1) != null, 5));
		return raw;
	}

	/** Waits for the second player to receive the relay of one of the phone's actions and returns it. */
	private int[] relayed(RawClient raw, ROULETTE_ACTION a, int nth) {
		// raw.actions collects each relayed action as an int array whose first entry is the action
		// id; nth counts from 1, so nth 3 is the third relay of that kind.
		assertTrue(phone.until(() -> raw.actions.stream().filter(x -> x[0] == a.value()).count() >= nth, 5));
		return raw.actions.stream().filter(x -> x[0] == a.value()).skip(nth - 1).findFirst().get();
	}

	private static boolean playing(AngleAudioObject music) throws Exception {
		return ((MediaPlayer) field(AngleAudioObject.class, music, "mPlayer")).isPlaying();
	}

	/**
	 * Reads one number's count from the stats view's private array, indexed by wheel number.
	 */
	private int statsCount(int n) throws Exception {
		return ((int[]) field(CStatsView.class, phone.gd().g_pGame.m_CPlay.m_CStatsView, "m_StatsInfoCount"))[n];
	}

	@Test
	public void chipButtonOfTheTableTierSelectsItsValue() {
		sit("chips", 50000, 1);
		betting();
		// In the Expert tier the fourth chip button selects bet type D, worth 1000.
		chip(3);
		assertEquals(E_BET_TYPE.E_BET_TYPE_D, view().m_CRule.m_eBetSelect);
		assertEquals(1000, view().m_CRule.GetBetMoney(view().m_CRule.m_eBetSelect.value()));
	}

	@Test
	public void touchesBetOnNumbersLinesAndOutsideCellsUpToTheMaximum() throws Exception {
		// A Normal table maximum of 185 lets all 18 touches below place a 10 chip each (180) but
		// refuses a nineteenth at 190; the longer bet time keeps the phase open through them.
		settings.betTimeMs = 15000;
		settings.lobbyLimits[0][0] = 185;
		sit("bets", 50000, 0);
		RawClient raw = second("watcher");
		betting();
		chip(0);
		// Touches on x36 give the 3-6 split (-102), the 2-3-5-6 corner (-202) and the 1-to-6 line
		// (-2), matching the codes TableRulesTest checks.
		float x36 = (E_BETTING_ID.E_BETTING_3.GetX() + E_BETTING_ID.E_BETTING_6.GetX()) / 2;
		List<float[]> touches = new ArrayList<>(List.of( // x, y, position code sent to the server
			new float[] {E_BETTING_ID.E_BETTING_17.GetX(), E_BETTING_ID.E_BETTING_17.GetY(), 10017},
			new float[] {x36, 85, -102}, new float[] {-231, 56, -201}, new float[] {x36, 56, -202},
			new float[] {-231, 111, -1}, new float[] {x36, 111, -2}));
		for (String cell : new String[] {"1ST", "2ND", "3RD", "0112", "1324", "2536", "0118", "1936", "EVEN", "ODD", "RED", "BLACK"}) {
			E_BETTING_ID id = E_BETTING_ID.valueOf("E_BETTING_" + cell);
			touches.add(new float[] {id.GetX(), id.GetY(), 10000 + id.GetBettingId()});
		}
		for (int k = 1; k <= touches.size(); k++) {
			float[] t = touches.get(k - 1);
			tap(t[0], t[1]);
			// Each touch adds one 10 chip at a new position: after touch k the relay carries the
			// position code in entry 2 and the running total 10k in entry 4, and the phone's free
			// money is 50000 minus 10k.
			int[] bet = relayed(raw, ROULETTE_ACTION.ROULETTE_ACTION_BET, k);
			assertEquals("bet " + k, (int) t[2], bet[2]);
			assertEquals(10 * k, bet[4]);
			assertEquals(10 * k, me().m_nBetMoney);
			assertEquals(k, me().m_CChipManager.GetPosTypeCount());
			assertEquals(50000 - 10 * k, me().m_nGameMoney - me().m_nBetMoney);
		}
		// This chip would take the total to 190, over 185, so it is refused with a toast and the
		// bet stays at 180.
		tap(E_BETTING_ID.E_BETTING_17);
		assertTrue(phone.until("toast", 2));
		assertEquals(String.format(phone.activity.getString(R.string.BETTING_MAX), 185), phone.lastToast());
		assertEquals(180, me().m_nBetMoney);
		raw.close();
	}

	@Test
	public void undoClearAndRebetChangeTheBetsAndTellTheServer() throws Exception {
		settings.betTimeMs = 6000;
		sit("undo", 50000, 0);
		RawClient raw = second("watcher");
		betting();
		// The round's bets are 10 on 17 and 20 on red; by the wheel phase the saved chip list
		// holds those 2 positions.
		chip(0);
		tap(E_BETTING_ID.E_BETTING_17);
		chip(1);
		tap(E_BETTING_ID.E_BETTING_RED);
		assertTrue(phone.until("E_RULE_WHEEL", 10));
		phone.frames(3);
		SharedPreferences saved = phone.activity.getSharedPreferences("ROULETTE.BETTING_CHIP_INFO", 0);
		assertEquals(2, saved.getInt("ChipListQCount", 0));
		betting();
		// Rebet restores last round's 30 over 2 positions; undo then removes the 20 on red,
		// leaving 10; clear drops the rest. Each step is relayed with the new total in entry 3.
		tap(REBET_X, ACTION_Y);
		assertEquals(30, me().m_nBetMoney);
		assertEquals(2, me().m_CChipManager.GetPosTypeCount());
		assertEquals(30, relayed(raw, ROULETTE_ACTION.ROULETTE_ACTION_REPEAT, 1)[3]);
		tap(UNDO_X, ACTION_Y);
		assertEquals(10, me().m_nBetMoney);
		assertEquals(10, relayed(raw, ROULETTE_ACTION.ROULETTE_ACTION_UNDO, 1)[3]);
		tap(CLEAR_X, ACTION_Y);
		assertEquals(0, me().m_nBetMoney);
		assertEquals(0, me().m_CChipManager.GetPosTypeCount());
		relayed(raw, ROULETTE_ACTION.ROULETTE_ACTION_CLEAR, 1);
		raw.close();
	}

	@Test
	public void spinReadyTogglesTheReadyFlagThroughTheServer() {
		settings.betTimeMs = 6000;
		sit("ready", 50000, 0);
		betting();
		chip(0);
		tap(E_BETTING_ID.E_BETTING_17);
		// The spin button toggles: the first touch sets m_bWheelSpinReady once the server answers,
		// the second clears it.
		tap(SPIN_X, ACTION_Y);
		assertTrue(phone.until(() -> view().m_CRule.m_bWheelSpinReady, 3));
		tap(SPIN_X, ACTION_Y);
		assertTrue(phone.until(() -> !view().m_CRule.m_bWheelSpinReady, 3));
	}

	@Test
	public void roundSpinsToTheServerNumberAndPaysWhatTheServerSettled() {
		// Forcing 17 fixes the outcome: 10 on 17 wins 350, 20 on black wins 20 since 17 is not
		// red, and 50 on 25-36 is lost.
		settings.forceNextNumber = 17;
		settings.resultTimeoutMs = 120000; // so that only the app's RESULT_END starts the next round
		settings.betTimeMs = 6000;
		sit("round", 50000, 0);
		betting();
		phone.waitSeconds(0.5);
		// Half a second into betting the clock has moved, so m_fBetTime counts up from the start
		// of the phase.
		assertTrue(view().m_CRule.m_fBetTime > 0.3f);
		chip(0);
		tap(E_BETTING_ID.E_BETTING_17);   // 10 at 35 to 1
		chip(1);
		tap(E_BETTING_ID.E_BETTING_BLACK); // 20 at 1 to 1
		chip(2);
		tap(E_BETTING_ID.E_BETTING_2536);  // 50 lost
		assertTrue(phone.until(() -> "E_RULE_RESULT".equals(phone.ruleState()) && view().m_CRule.m_nCount > 2, 30));
		assertEquals(17, view().m_CWheel.GetWheelNum());
		// 370 is the 350 plus 20 won; the 50 lost shows as a return of -50.
		assertEquals(370, me().m_CChipManager.m_nTotalWinMoney);
		assertEquals(-50, me().m_CChipManager.m_nTotalReturnMoney);
		assertTrue(phone.until("E_RULE_IDLE", 30));
		// The settled balance 50000 + 370 - 50 = 50320 must match on server and phone once the
		// round reaches idle.
		assertEquals(50320, (int) server.getMoney("round"));
		assertEquals(50320, me().m_nGameMoney);
		assertTrue(phone.until("E_RULE_BETTING", 10));
	}

	@Test
	public void statsShowTheRoundsCountsSurviveARestartAndClear() throws Exception {
		// With 17 forced, the first finished round puts one count on 17 and none elsewhere, such
		// as 16.
		settings.forceNextNumber = 17;
		sit("stats", 50000, 0);
		betting();
		assertTrue(phone.until("E_RULE_RESULT", 30));
		betting();
		// Table point of the stats button; (-320, -213) closes the stats screen and (319, -213)
		// clears it.
		tap(395, -102);
		assertTrue(phone.until("E_PLAY_STATS", 5));
		assertEquals(1, statsCount(17));
		assertEquals(0, statsCount(16));
		tap(-320, -213);
		assertTrue(phone.until("E_PLAY_PLAYING", 5));
		// The activity is destroyed and a new one booted, so the count for 17 must come back from
		// saved data.
		phone.controller.pause().stop().destroy();
		boot("E_PLAY_CHANNEL"); // the device logs in by itself now
		assertEquals(1, statsCount(17));
		lounge(0);
		sitAgain();
		betting();
		tap(395, -102);
		assertTrue(phone.until("E_PLAY_STATS", 5));
		tap(319, -213);
		phone.frames(3);
		// Clearing zeroes the count both in the view and in the saved preferences.
		assertEquals(0, statsCount(17));
		assertEquals(0, phone.activity.getSharedPreferences("ROULETTE.STATS_INFO", 0).getInt("StatsInfoCount17", -1));
		tap(-320, -213);
		assertTrue(phone.until("E_PLAY_PLAYING", 5));
	}

	@Test
	public void otherPlayerIsSeenSittingBettingAndLeaving() throws Exception {
		sit("host", 50000, 0);
		betting();
		RawClient raw = second("guest");
		// The guest bets 20 on 17 through the server; the phone must show it in slot 1 as both bet
		// money and chip total.
		raw.action(ROULETTE_ACTION.ROULETTE_ACTION_BET, 10017, 1, 20);
		assertTrue(phone.until(() -> view().m_CPlayerManager.GetPlayerToSlot(1).m_nBetMoney == 20, 3));
		assertEquals(20, view().m_CPlayerManager.GetPlayerToSlot(1).m_CChipManager.GetTotalChipMoney());
		raw.outRoom();
		assertTrue(phone.until(() -> view().m_CPlayerManager.GetPlayerToSlot(1) == null, 3));
		raw.close();
	}

	@Test
	public void leavingKeepsTheMoneyAndABrokePlayerLeavesTheLobby() {
		settings.betTimeMs = 6000;
		sit("leave", 10, 0);
		betting();
		// The top-right leave button returns to the lounge with the 10 intact; the back key below
		// does the same.
		tap(364, 204);
		assertTrue(phone.until("E_PLAY_LOUNGE", 5));
		assertEquals(10, phone.money());
		sitAgain();
		betting();
		phone.back();
		assertTrue(phone.until("E_PLAY_LOUNGE", 5));
		assertEquals(10, phone.money());
		// Forcing 0 makes the 10 on 17 lose, leaving 0, below the table minimum of 10, so a dialog
		// sends the player to the lobby with 0 on phone and server.
		server.forceNextNumber(0);
		sitAgain();
		betting();
		chip(0);
		tap(E_BETTING_ID.E_BETTING_17);
		assertTrue(phone.until("dialog", 40));
		assertTrue(phone.lastDialog().endsWith(String.format(phone.activity.getString(R.string.BETTING_MIN), 10)));
		phone.ok();
		assertTrue(phone.until("E_PLAY_CHANNEL", 5));
		assertEquals(0, phone.money());
		assertEquals(0, (int) server.getMoney("leave"));
	}

	@Test
	public void tableVideoPlaysAndMusicFollowsTheScreens() throws Exception {
		// With these lobby status values set before sitting, the table plays its video with
		// MUSIC_BGM instead of LOBBY_BGM; leaving for the lounge stops the video and swaps the
		// music back.
		settings.lobbyStatus = new int[] {1, 1, 1, 0, 0, 1, 1};
		sit("video", 50000, 0);
		phone.frames(3);
		assertTrue(phone.activity.m_CControlManager.m_videoView.isPlaying());
		AngleSound[] music = phone.gd().g_pGame.m_Music;
		assertTrue(playing(music[E_MUSIC_ID.MUSIC_BGM.value()]));
		assertFalse(playing(music[E_MUSIC_ID.LOBBY_BGM.value()]));
		betting();
		tap(364, 204);
		assertTrue(phone.until("E_PLAY_LOUNGE", 5));
		phone.frames(3);
		assertFalse(phone.activity.m_CControlManager.m_videoView.isPlaying());
		assertTrue(playing(music[E_MUSIC_ID.LOBBY_BGM.value()]));
		assertFalse(playing(music[E_MUSIC_ID.MUSIC_BGM.value()]));
	}
}
