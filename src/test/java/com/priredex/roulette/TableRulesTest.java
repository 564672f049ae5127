/*
 * Checks the table's rules one unit at a time on a started app: bet codes to numbers and payout
 * ratios, touched cells to codes, chip values per tier, the betting clock and spin-ready step, the
 * wheel's stop number, payouts, saved bets and stats. Most tests build the activity and hand its
 * GL view a surface from GLDriver without running the loader. The clock and wheel tests boot to
 * the login screen and use that game's rule and wheel.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priredex.noli.utils.CMyQueue;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.chip.CChipListNode;
import com.priredex.roulette.chip.CChipManager;
import com.priredex.roulette.chip.CChipManager.E_BET_TYPE;
import com.priredex.roulette.play.CBettingManager;
import com.priredex.roulette.play.CRouletteRule;
import com.priredex.roulette.play.CRouletteRule.E_ROULETTE_RULE;
import com.priredex.roulette.play.CWheel2;
import com.priredex.roulette.view.CStatsView;

import device.GLDriver;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.stream.IntStream;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the table's jobs rest on. */
public class TableRulesTest extends OnlineTest {
	/** The app up to its first surface, without loading art. */
	private GD game() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		GL11 gl = GLDriver.create();
		// The surface callbacks are driven by hand with the GL driver, sized 800 by 480 like the
		// configured screen.
		a.m_ViewControl.onSurfaceCreated(gl, null);
		a.m_ViewControl.onSurfaceChanged(gl, 800, 480);
		return (GD) a.getApplicationContext();
	}

	private static int[] numbers(CMyQueue<Integer> q) {
		// Reads every queue entry and sorts them, so comparisons ignore the order in which numbers
		// were pushed.
		return IntStream.range(0, q.GetSize()).map(i -> q.GetAt(i)).sorted().toArray();
	}

	private static int[] run(int from, int to, int step) {
		// Inclusive run with a step, so run(1, 34, 3) gives 1, 4, ..., 34.
		return IntStream.iterate(from, i -> i <= to, i -> i + step).toArray();
	}

	/**
	 * The red numbers in ascending order, which binarySearch below relies on.
	 */
	private static final int[] RED = {1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36};

	@Test
	public void computeLineGivesEachBetKindItsNumbersAndRatio() {
		CChipListNode node = new CChipListNode(game());
		// Codes of 10000 and up are single cells and outside bets (10000 plus the cell id);
		// negative codes and 0 cover splits (ratio 17), streets and trios (11), corners (8) and
		// six-lines (5). Codes 0 and -600 both give 0-1-2-3, while -9999 and -24 light nothing
		// with ratio 0.
		Object[][] cases = { // code, ratio, numbers
			{10017, 35, new int[] {17}}, {10000, 35, new int[] {0}},
			{-500, 17, new int[] {0, 1}}, {-300, 17, new int[] {0, 2}}, {-100, 17, new int[] {0, 3}},
			{-102, 17, new int[] {3, 6}}, {-302, 17, new int[] {2, 5}}, {-522, 17, new int[] {31, 34}},
			{-201, 17, new int[] {2, 3}}, {-423, 17, new int[] {34, 35}},
			{-400, 11, new int[] {0, 1, 2}}, {-200, 11, new int[] {0, 2, 3}}, {-1, 11, new int[] {1, 2, 3}}, {-623, 11, new int[] {34, 35, 36}},
			{0, 8, new int[] {0, 1, 2, 3}}, {-600, 8, new int[] {0, 1, 2, 3}}, {-202, 8, new int[] {2, 3, 5, 6}}, {-422, 8, new int[] {31, 32, 34, 35}},
			{-2, 5, run(1, 6, 1)}, {-22, 5, run(31, 36, 1)}, {-602, 5, run(1, 6, 1)},
			{10100, 2, run(1, 34, 3)}, {10300, 2, run(3, 36, 3)}, {10112, 2, run(1, 12, 1)}, {12536, 2, run(25, 36, 1)},
			{10118, 1, run(1, 18, 1)}, {11936, 1, run(19, 36, 1)}, {11000, 1, run(2, 36, 2)}, {14000, 1, run(1, 35, 2)},
			{12000, 1, RED}, {13000, 1, IntStream.rangeClosed(1, 36).filter(n -> Arrays.binarySearch(RED, n) < 0).toArray()},
			{-9999, 0, new int[0]}, {-24, 0, new int[0]},
		};
		for (Object[] c : cases) {
			// Reusing one node asserts that ComputeLine drops the previous case's numbers.
			node.ComputeLine((int) c[0]);
			assertEquals("ratio of " + c[0], (int) c[1], (int) node.m_fBettingRatio);
			assertArrayEquals("numbers of " + c[0], (int[]) c[2], numbers(node.m_BettingAreaQ));
		}
	}

	@Test
	public void getLineTurnsTouchedCellsIntoTheCodeOfTheNumbersItLights() {
		GD g = game();
		CBettingManager board = new CBettingManager(g);
		// Queue capacities: up to 5 touched cells and 20 lit numbers.
		board.m_TouchAreaQ = new CMyQueue<>(g, new Integer[5], 5);
		board.m_BettingAreaQ = new CMyQueue<>(g, new Integer[20], 20);
		CChipListNode node = new CChipListNode(g);
		// Cells 0 to 36 are numbers and larger values are outside cells by their betting id; cells
		// 6 and 3 give the split -102, 118 with 3 gives street -1, and non-adjacent cells such as
		// 7 and 3, or five cells, give -9999.
		int[][] cases = { // code, then the touched cells, largest first as the board sorts them
			{10017, 17}, {10000, 0}, {10100, 100}, {12536, 2536}, {11000, 1000}, {14000, 4000},
			{-100, 3, 0}, {-300, 2, 0}, {-500, 1, 0}, {-102, 6, 3}, {-302, 5, 2}, {-502, 4, 1}, {-223, 36, 35}, {-401, 2, 1},
			{-1, 118, 3}, {-23, 1936, 36}, {-601, 112, 1}, {-623, 2536, 34}, {-9999, 7, 3},
			{0, 118, 3, 0}, {-600, 112, 1, 0}, {-2, 118, 6, 3}, {-14, 1936, 24, 21}, {-602, 112, 4, 1}, {-200, 3, 2, 0}, {-400, 2, 1, 0},
			{-202, 6, 5, 3, 2}, {-402, 5, 4, 2, 1}, {-12, 1936, 118, 21, 18}, {-608, 1324, 112, 13, 10}, {-616, 2536, 1324, 25, 22},
			{-9999, 1936, 118, 24, 21}, {-9999, 6, 5, 4, 3, 2},
		};
		for (int[] c : cases) {
			board.m_TouchAreaQ.Reset();
			board.m_BettingAreaQ.Reset();
			for (int k = 1; k < c.length; k++) board.m_TouchAreaQ.push(c[k]);
			// GetLine takes the count of touched cells and returns the code; for inside bets the
			// numbers it lights must match what ComputeLine gives for that code.
			assertEquals("cells " + Arrays.toString(c), c[0], board.GetLine(c.length - 1));
			if (c[0] < 10000 && c[0] != -9999) {
				node.ComputeLine(c[0]);
				assertArrayEquals("lit " + Arrays.toString(c), numbers(node.m_BettingAreaQ), numbers(board.m_BettingAreaQ));
			}
		}
	}

	@Test
	public void ruleMatchesChipsToTheTierValues() {
		CRouletteRule rule = new CRouletteRule(game());
		// In the default tier the third chip is worth 50; indexes outside 0 to 4 give 0.
		assertEquals(50, rule.GetBetMoney(2));
		assertEquals(0, rule.GetBetMoney(-1));
		assertEquals(0, rule.GetBetMoney(5));
		assertEquals(E_BET_TYPE.E_BET_TYPE_D, rule.GetMatchBetType(120));
		assertEquals(E_BET_TYPE.E_BET_TYPE_E, rule.GetMatchBetType(1000));
		assertNull(rule.GetMatchBetType(5));
		assertNull(rule.GetMatchBetType(0));
		assertEquals(E_BET_TYPE.E_BET_TYPE_E, rule.GetBetType(200));
		assertNull(rule.GetBetType(15));
	}

	@Test
	public void bettingLocksAfter17SecondsAndNeverEndsByItselfAndSpinReadyWaitsForReady() {
		boot("E_PLAY_LOGIN");
		GD g = phone.gd();
		CRouletteRule rule = g.g_pGame.m_CPlay.m_CPlayView.m_CRule;
		CButton chipA = g.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_PLAY_BET1_A.value()];
		CButton back = g.g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_BACK.value()];
		rule.SetRuleState(E_ROULETTE_RULE.E_RULE_BETTING);
		rule.Update(0, 0);
		rule.Update(0, 0);
		assertTrue(chipA.IsEnable() && back.IsEnable());
		for (int s = 1; s <= 17; s++) rule.Update(0, 5.0f); // a frame counts for at most 1 s
		// Seventeen 5 s frames count as 17 s, and both buttons are still on at 17 s; one more
		// second locks them.
		assertEquals(17.0f, rule.m_fBetTime, 0.001f);
		assertTrue(chipA.IsEnable() && back.IsEnable());
		rule.Update(0, 1.0f);
		assertFalse(chipA.IsEnable() || back.IsEnable());
		// Thirty more seconds leave the state in betting with the clock held at 20 s, so the phase
		// never ends on its own clock.
		for (int s = 0; s < 30; s++) rule.Update(0, 1.0f);
		assertEquals(E_ROULETTE_RULE.E_RULE_BETTING, rule.m_eRuleState);
		assertEquals(20.0f, rule.m_fBetTime, 0.001f);

		// With the spin flag off, the spin-ready step falls back to idle; with it on, the step
		// moves to the wheel.
		rule.m_fBetTime = 5;
		rule.m_bWheelSpinReady = false;
		rule.SetRuleState(E_ROULETTE_RULE.E_RULE_SPIN_READY);
		rule.Update(0, 0);
		assertEquals(E_ROULETTE_RULE.E_RULE_IDLE, rule.m_eRuleState);
		rule.m_bWheelSpinReady = true;
		rule.SetRuleState(E_ROULETTE_RULE.E_RULE_SPIN_READY);
		rule.Update(0, 0);
		assertEquals(E_ROULETTE_RULE.E_RULE_WHEEL, rule.m_eRuleState);
	}

	@Test
	public void wheelAndBallStopOnEveryServerNumber() {
		boot("E_PLAY_LOGIN");
		CWheel2 wheel = phone.gd().g_pGame.m_CPlay.m_CPlayView.m_CWheel;
		for (int n = 0; n <= 36; n++) {
			// Each number from 0 to 36 is spun with 33 ms frames, allowing up to 1000 frames,
			// about 33 s, for the ball to settle before its number is read.
			wheel.SpinStart(n);
			wheel.Update(0, 0.033f);
			for (int f = 0; f < 1000 && wheel.IsSpinning(); f++) wheel.Update(0, 0.033f);
			assertFalse(wheel.IsSpinning());
			assertEquals(n, wheel.GetWheelNum());
		}
	}

	private static CChipManager chips(GD g, int... codeAndMoney) {
		CChipManager m = new CChipManager(g);
		// Pairs of bet code and amount; each add must succeed.
		for (int i = 0; i < codeAndMoney.length; i += 2) assertTrue(m.AddFocusChip(codeAndMoney[i], codeAndMoney[i + 1], false, false, 0));
		return m;
	}

	@Test
	public void resultPaysWinningStakesAtTheirRatioAndTakesTheLosingOnes() {
		CChipManager m = chips(game(), 10017, 10, -202, 20, 11000, 50); // 17; corner 2-3-5-6; even
		// On 17 the 10 wins 350 and the corner 20 and even 50 lose 70; on 2 the corner pays 20 x 8
		// = 160 and even pays 50, 210 in all, while the 10 on 17 is lost; 0 and 1 lose all 80.
		int[][] cases = {{17, 350, -70}, {2, 210, -10}, {0, 0, -80}, {1, 0, -80}}; // number, won, lost
		for (int[] c : cases) {
			assertEquals(c[1], m.GetResultTotalWinMoney(c[0]));
			assertEquals(c[1], m.m_nTotalWinMoney);
			assertEquals(c[2], m.m_nTotalReturnMoney);
		}
		assertFalse(m.AddFocusChip(10005, 15, false, false, 0)); // no such chip
		assertTrue(m.AddFocusChip(10017, 50, true, false, 0)); // a total bet replaces the stack on 17
		// After the replace, 50 on 17 plus the 20 and 50 totals 120.
		assertEquals(120, m.GetTotalChipMoney());
	}

	@Test
	public void savedBetsReloadWithinTheMoneyAndTheTableMaximum() {
		GD g = game();
		// Saves 10 and 20 on 17 and 50 on red, 80 over 2 positions, for seat 0.
		chips(g, 10017, 10, 10017, 20, 12000, 50).BettingChipSave(true, 0);
		int[][] cases = {{-1, 10000, 80, 2}, {40, 10000, 30, 1}, {1000, 25, 10, 1}}; // money limit, table max, loaded, positions
		for (int[] c : cases) {
			// No money limit (-1) loads all 80; a limit of 40 takes the 30 on 17 and skips the 50
			// on red; a table maximum of 25 stops after the first 10 chip.
			g.g_MinMaxSetup[0].MaxLimit = c[1];
			CChipManager m = new CChipManager(g);
			assertTrue(m.BettingChipLoad(true, 0, c[0], false, 0, 0));
			assertEquals(c[2], m.GetTotalChipMoney());
			assertEquals(c[3], m.GetPosTypeCount());
		}
		assertFalse(new CChipManager(g).BettingChipLoad(false, 3, -1, false, 0, 0)); // nothing saved for seat 3
		// Resetting the board's saved chip info leaves nothing for seat 0 to load.
		g.g_pGame.m_CPlay.m_CPlayView.m_CBettingManager.BettingChipInfoReset();
		assertFalse(new CChipManager(g).BettingChipLoad(true, 0, -1, false, 0, 0));
	}

	private static int[] counts(CStatsView stats) throws Exception {
		Field f = CStatsView.class.getDeclaredField("m_StatsInfoCount");
		f.setAccessible(true);
		return (int[]) f.get(stats);
	}

	@Test
	public void statsCountEveryResultKeepTheLast50AndSurviveASaveAndLoad() throws Exception {
		GD g = game();
		CStatsView stats = new CStatsView(g);
		for (int n : new int[] {17, 17, 0}) stats.AddStats(n);
		// Counts and the history queue are saved and read back through a second view.
		stats.StatsSave();
		CStatsView loaded = new CStatsView(g);
		loaded.StatsLoad();
		assertEquals(2, counts(loaded)[17]);
		assertEquals(1, counts(loaded)[0]);
		assertEquals(3, loaded.m_StatsNodeQ.GetSize());
		// Sixty more results of 5 show the split: the history keeps only the last 50 while the
		// count for 5 keeps all 60.
		for (int k = 0; k < 60; k++) loaded.AddStats(5);
		assertEquals(50, loaded.m_StatsNodeQ.GetSize());
		assertEquals(60, counts(loaded)[5]);
		loaded.Reset();
		assertEquals(0, IntStream.of(counts(loaded)).sum());
	}
}
