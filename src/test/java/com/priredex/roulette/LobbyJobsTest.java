/*
 * Runs the lobby, tier-choice and lounge flows on a phone against the server, touching fixed
 * screen pixels and waiting on play-state names or conditions. Tests reach the lobby through
 * enterLobby. pickTier then goes through the roulette button into the tier choice and, given a
 * tier, on into its lounge. Lobby values are read by name through field, and button visibility
 * from the game's button table. A second player on a RawClient connection is made only where a
 * table with a player is needed, and the @After hook closes it.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;
import com.priredex.roulette.view.CChannelView;
import com.priredex.roulette.view.CLoungeView;
import gameserver.RawClient;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The lobby and lounge jobs, each from the app's start against the server stand-in. */
public class LobbyJobsTest extends OnlineTest {
	// Screen pixels of the lobby, tier and lounge buttons (table position (cx, cy) at (400 + cx, 240 - cy)).
	static final int[] BACCARAT = {142, 174}, BINGO = {301, 177}, ROULETTE = {463, 183}, SLOT = {633, 179},
			COMMUNITY = {130, 320}, COUPON = {130, 381}, RANK = {130, 442}, MYINFO = {670, 320}, HELP = {670, 381},
			LOGOUT = {670, 442}, TIER_BACK = {542, 98}, NORMAL = {400, 158}, EXPERT = {400, 256}, PREMIER = {400, 354},
			TABLE = {400, 242}, LEFT = {120, 227}, RIGHT = {680, 227}, TO_LOBBY = {400, 432};
	RawClient bot;

	private void touch(int[] p) { phone.touch(p[0], p[1]); }

	private CChannelView lobby() { return phone.gd().g_pGame.m_CPlay.m_CChannelView; }

	private CLoungeView lounge() { return phone.gd().g_pGame.m_CPlay.m_CLoungeView; }

	private boolean visible(E_BTNOBJ_TYPE b) { return phone.gd().g_pGame.m_CButton[b.value()].IsVisible(); }

	/** Roulette, then a tier (if any): waits for the tier choice, then for that tier's lounge. */
	private void pickTier(int[] tier) {
		touch(ROULETTE);
		assertTrue(phone.until("E_PLAY_BETTYPE", 5));
		// A null tier stops at the tier choice, so the caller can touch a tier that is refused, or
		// the back button.
		if (tier == null) return;
		touch(tier);
		assertTrue(phone.describe(), phone.until("E_PLAY_LOUNGE", 10));
	}

	/** A second player on a raw connection: logs in, enters lobby 0 and makes a table there. */
	private void otherPlayerMakesATable() throws Exception {
		server.createAccount("other", "secret2", "Other", "", 50000);
		bot = new RawClient(server);
		bot.login("other", "secret2");
		bot.joinLobby(0);
		bot.makeRoom();
		// The half-second pause comes before the phone asks for the lounge, so the bot's room can
		// be listed by then.
		Thread.sleep(500);
	}

	@After
	public void closeBot() throws Exception {
		if (bot != null) bot.close();
	}

	@Test
	public void lobbyShowsNickMoneyAndRankAndMoneySyncUpdatesThem() throws Exception {
		// The sixth status entry, 7, is the ranking the lobby must show.
		server.setLobbyStatus(new int[] {0, 1, 1, 0, 0, 7, 3});
		enterLobby("alice", 50000);
		assertEquals("Nickalice", lobby().m_strNickName);
		assertEquals(50000, field(CChannelView.class, lobby(), "m_nMoney"));
		assertEquals(7, field(CChannelView.class, lobby(), "m_nRanking"));

		// The server's money changes after the lobby has shown 50000. The lobby value must reach
		// 61000 once the player sits at seat 0 of an empty table.
		server.setMoney("alice", 61000);
		pickTier(NORMAL);
		touch(TABLE);
		assertTrue(phone.until(() -> phone.seat() == 0, 10));
		assertTrue(phone.until(() -> phone.money() == 61000, 5));
		assertEquals(61000, field(CChannelView.class, lobby(), "m_nMoney"));
	}

	@Test
	public void webPagesOpenWithTheirQueryAndClosingRefreshesTheLobby() throws Exception {
		server.setLobbyStatus(new int[] {1, 1, 0, 0, 0, 5, 3});
		enterLobby("bobby", 50000);
		GD g = phone.gd();
		// The whole URL is compared as one string, so the parameter names and their order must
		// match what the app builds.
		String query = "?gamecode=140&web_cert=" + g.g_DataType.byteToString(g.g_MyUserInfo.WebCert) + "&seq="
				+ g.g_MyUserInfo.Seq + "&cc=" + g.g_LanguageCode + "&android_id=" + g.g_AndroidId + "&phonenumber=" + g.g_PhoneNumber;
		String base = "http://127.0.0.1:" + server.getHttpPort() + "/web/";
		int[][] buttons = {COMMUNITY, COUPON, RANK, MYINFO, HELP};
		// The HELP button pairs with the notice page at the same index.
		String[] pages = {"community", "coupon", "rank", "myinfo", "notice"};
		for (int i = 0; i < pages.length; i++) {
			if (i == pages.length - 1) { // the last close brings a changed status
				server.setLobbyStatus(new int[] {0, 0, 1, 0, 0, 8, 3});
				server.setMoney("bobby", 52000);
			}
			touch(buttons[i]);
			assertEquals(base + pages[i] + query, phone.loadedUrl());
			assertTrue(phone.activity.m_CWeb.m_bViewLinkOpenFlag);
			// Pressing the web view's back button must clear m_bViewLinkOpenFlag within 5 seconds,
			// before the next button is touched.
			phone.activity.m_CWeb.m_ButtonBack.performClick();
			assertTrue(phone.until(() -> !phone.activity.m_CWeb.m_bViewLinkOpenFlag, 5));
		}
		// The money of 52000, the ranking 8 and the hidden community, coupon and myinfo buttons
		// all follow from the status set before the last close.
		assertTrue(phone.until(() -> phone.money() == 52000, 5));
		assertEquals(8, field(CChannelView.class, lobby(), "m_nRanking"));
		assertEquals(52000, field(CChannelView.class, lobby(), "m_nMoney"));
		assertFalse(visible(E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COMMUNITY));
		assertFalse(visible(E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_COUPON));
		assertFalse(visible(E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_MYINFO));
		assertTrue(visible(E_BTNOBJ_TYPE.E_BTNOBJ_LOBBY_SHOP));
	}

	@Test
	public void sisterGamesRunWhenInstalledElseOpenTheirMarketPage() {
		// Only the baccarat package is registered as installed, with a launcher activity named
		// after it, so only that game can be launched; bingo and vslot stay absent.
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo baccarat = new PackageInfo();
		baccarat.packageName = settings.baccaratPackage;
		pm.installPackage(baccarat);
		ComponentName main = new ComponentName(settings.baccaratPackage, settings.baccaratPackage + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);

		enterLobby("carol", 50000);
		touch(BACCARAT);
		touch(BINGO);
		touch(SLOT);
		// Intents come in touch order: first the installed game's explicit activity, then a market
		// view for each game that is missing.
		List<Intent> started = phone.startedIntents();
		assertEquals(phone.describe(), 3, started.size());
		assertEquals(main, started.get(0).getComponent());
		assertEquals(Intent.ACTION_VIEW, started.get(1).getAction());
		assertEquals(Uri.parse("market://details?id=" + settings.bingoPackage), started.get(1).getData());
		assertEquals(Uri.parse("market://details?id=" + settings.vslotPackage), started.get(2).getData());
	}

	@Test
	public void logoutButtonAndBackKeyReturnToTheLoginScreen() {
		// Logout returns to the login screen, where the login button reaches the lobby again
		// without typing. The back key from the lobby also returns to login.
		enterLobby("dave", 50000);
		touch(LOGOUT);
		assertTrue(phone.until("E_PLAY_LOGIN", 5));
		touch(LOGIN);
		assertTrue(phone.until("E_PLAY_CHANNEL", 10));
		phone.back();
		assertTrue(phone.until("E_PLAY_LOGIN", 5));
	}

	@Test
	public void betTierEntersItsLoungeWhenTheMoneyReachesItsFloor() {
		settings.lobbyMinMoney = new int[] {0, 0, 0}; // only the app's own floors refuse
		enterLobby("erin", 20000);
		pickTier(null);
		// With 20000, the premier tier is refused with a message containing 100000, and the tier
		// choice stays up. Expert is accepted and sets lobby index 1.
		touch(PREMIER);
		assertTrue(phone.until("dialog", 5));
		assertTrue(phone.lastDialog(), phone.lastDialog().contains("100000"));
		phone.ok();
		assertEquals("E_PLAY_BETTYPE", phone.playState());
		touch(EXPERT);
		assertTrue(phone.until("E_PLAY_LOUNGE", 10));
		assertEquals(1, phone.gd().g_LobbyIndex);
		// A lounge with no rooms still lists three entries, which are the empty tables.
		assertEquals(3, lounge().m_RoomList.GetSize());
		phone.back();
		assertTrue(phone.until("E_PLAY_CHANNEL", 5));
		pickTier(null);
		touch(TIER_BACK);
		assertEquals("E_PLAY_CHANNEL", phone.playState());
	}

	@Test
	public void loungeListsScrollsLeavesAndSeatsThePlayerAtATableWithPlayers() throws Exception {
		enterLobby("frank", 50000);
		otherPlayerMakesATable();
		pickTier(NORMAL);
		assertEquals(0, phone.gd().g_LobbyIndex);
		// There are four entries: first the bot's room with its one player, then three empty
		// tables.
		assertEquals(4, lounge().m_RoomList.GetSize());
		ROOM_CLIENT_INFO first = lounge().m_RoomList.GetAt(0);
		assertEquals(1, first.PlayerCount);
		assertEquals(3, lounge().GetBlinkRoomCount());
		// RIGHT and LEFT move the selected room index from 0 to 1 and back.
		touch(RIGHT);
		assertTrue(phone.until(() -> lounge().m_nRoomId == 1, 3));
		touch(LEFT);
		assertTrue(phone.until(() -> lounge().m_nRoomId == 0, 3));
		touch(TO_LOBBY);
		assertTrue(phone.until("E_PLAY_CHANNEL", 5));
		pickTier(NORMAL);
		touch(TABLE);
		// Touching the table with the bot's room selected seats the phone at seat 1, in the first
		// listed room's number.
		assertTrue(phone.until("E_PLAY_PLAYING", 10));
		assertTrue(phone.until(() -> phone.seat() == 1, 5));
		assertEquals(first.RoomNum, phone.gd().g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.RoomNum);
	}
}
