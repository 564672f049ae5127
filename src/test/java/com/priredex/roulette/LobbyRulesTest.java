/*
 * Checks the lobby rules on an activity built with Robolectric, without the phone flows. Messages
 * are built in the test and passed to g_SM.ProcessMyPacket, then the main looper is idled so
 * posted UI work runs. The lounge list is read back as room numbers, with -1 marking an empty
 * table, and dialogs are read through ShadowAlertDialog. The XML parsers and the version gate are
 * called directly on g_SM with literal input.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.os.Looper;
import com.priredex.roulette.CPlayDefine.E_PLAY_STATE;
import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.GET_SERVER_INFO;
import com.priredex.roulette.UserStruct.ROOM_CLIENT_INFO;
import com.priredex.roulette.UserStruct.ROOM_MOD_INFO;
import com.priredex.roulette.UserStruct.ROOM_USER_SMALL_INFO;
import com.priredex.roulette.packet.CSERVER_MSG_ALREADY_ROOMINFO;
import com.priredex.roulette.packet.CSERVER_MSG_DELETE_ROOMINFO;
import com.priredex.roulette.packet.CSERVER_MSG_INSERT_ROOMINFO;
import com.priredex.roulette.packet.CSERVER_MSG_JOINROOM_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_MAKEROOM_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_UPDATE_ROOMINFO;
import com.priredex.roulette.view.CLoungeView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the lobby and lounge jobs rest on: room list, room results, gate XML, version gate. */
public class LobbyRulesTest extends OnlineTest {
	MainActivity app;
	GD g;

	@Before
	public void startApp() {
		app = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		g = (GD) app.getApplicationContext();
	}

	private void receive(CommonMsg m) {
		g.g_SM.ProcessMyPacket(m.m_Signal, m.GetTotalSize(), m.GetDataPtr());
		// Idling the main looper runs what the handler posted, such as dialogs, before the test
		// reads them.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	private ROOM_CLIENT_INFO room(int num, int players) {
		ROOM_CLIENT_INFO r = new ROOM_CLIENT_INFO(g);
		r.RoomNum = num;
		r.PlayerCount = players;
		return r;
	}

	private void roomList(int lobby, ROOM_CLIENT_INFO... rooms) {
		CSERVER_MSG_ALREADY_ROOMINFO m = new CSERVER_MSG_ALREADY_ROOMINFO(g);
		m.Set(lobby, rooms.length, rooms);
		receive(m);
	}

	private int[] listed() {
		CLoungeView v = g.g_pGame.m_CPlay.m_CLoungeView;
		int[] nums = new int[v.m_RoomList.GetSize()];
		for (int i = 0; i < nums.length; i++) nums[i] = v.m_RoomList.GetAt(i).RoomNum;
		return nums;
	}

	@Test
	public void roomListSkipsEmptyRoomsAndHasThreeEmptyTablesAfterTheFirstRooms() {
		g.g_bButtonNoTouch = true;
		// Trace: room 11 has no players and is dropped. Each of the first three kept rooms, 10, 12
		// and 13, is followed by an empty table, and 14 comes after them, giving {10, -1, 12, -1,
		// 13, -1, 14}.
		roomList(2, room(10, 2), room(11, 0), room(12, 1), room(13, 3), room(14, 1));
		assertEquals(E_PLAY_STATE.E_PLAY_LOUNGE, g.g_pGame.m_CPlay.GetPlayState());
		assertEquals(2, g.g_LobbyIndex);
		assertFalse(g.g_bButtonNoTouch);
		assertArrayEquals(new int[] {10, -1, 12, -1, 13, -1, 14}, listed());
		// One room gives that room plus three empty tables; no rooms gives three empty tables and
		// no selected room number.
		roomList(0, room(20, 1));
		assertArrayEquals(new int[] {20, -1, -1, -1}, listed());
		roomList(0);
		assertArrayEquals(new int[] {-1, -1, -1}, listed());
		assertEquals(-1, g.g_pGame.m_CPlay.m_CLoungeView.GetRoomNum());
	}

	@Test
	public void liveRoomMessagesAddUpdateAndEmptyListedRooms() {
		roomList(0, room(20, 1));
		CSERVER_MSG_INSERT_ROOMINFO insert = new CSERVER_MSG_INSERT_ROOMINFO(g);
		insert.Set(room(21, 1), new ROOM_USER_SMALL_INFO(g));
		// An inserted room goes after the empty tables.
		receive(insert);
		assertArrayEquals(new int[] {20, -1, -1, -1, 21}, listed());
		ROOM_MOD_INFO mod = new ROOM_MOD_INFO(g);
		mod.RoomNum = 20;
		mod.PlayerCount = 5;
		CSERVER_MSG_UPDATE_ROOMINFO update = new CSERVER_MSG_UPDATE_ROOMINFO(g);
		update.Set(20, mod, new ROOM_USER_SMALL_INFO(g));
		// The update sets room 20's player count to 5, and room 20 stays selected.
		receive(update);
		CLoungeView v = g.g_pGame.m_CPlay.m_CLoungeView;
		assertEquals(5, v.GetRoomInfo(20).PlayerCount);
		assertEquals(20, v.GetRoomNum());
		CSERVER_MSG_DELETE_ROOMINFO delete = new CSERVER_MSG_DELETE_ROOMINFO(g);
		delete.Set(21);
		// Deleting room 21 only sets its player count to 0; it stays listed, so the length is
		// still 5.
		receive(delete);
		assertEquals(0, v.GetRoomInfo(21).PlayerCount);
		assertEquals(5, listed().length);
	}

	/**
	 * Raising the flag first shows that the handler lowers it. Resetting the shadow makes the
	 * latest dialog the one this message opened, and dismissing it clears the way for the next
	 * case.
	 */
	private String dialogAfter(CommonMsg m) {
		g.g_bButtonNoTouch = true;
		ShadowAlertDialog.reset();
		receive(m);
		assertFalse(g.g_bButtonNoTouch);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		String text = String.valueOf(Shadows.shadowOf(d).getMessage());
		d.dismiss();
		return text;
	}

	@Test
	public void refusedJoinOrMakeRoomShowsWhyAndUnlocks() {
		// Rows are kind (1 join, 0 make), result code and expected message. The same code -2 gives
		// ROOM_DISABLE for a join but USER_POSITION_MATCH for a make.
		int[][] cases = {{1, -1, R.string.ROOM_DISABLE}, {1, -2, R.string.ROOM_DISABLE}, {1, -4, R.string.USER_POSITION_MATCH},
				{1, -5, R.string.USER_POSITION_MATCH}, {1, -7, R.string.ROOM_FULL}, // join results
				{0, -1, R.string.ROOM_DISABLE}, {0, -2, R.string.USER_POSITION_MATCH}}; // make results
		for (int[] c : cases) {
			CommonMsg m;
			if (c[0] == 1) { CSERVER_MSG_JOINROOM_RESULT j = new CSERVER_MSG_JOINROOM_RESULT(g); j.Set(c[1], room(5, 7)); m = j; }
			else { CSERVER_MSG_MAKEROOM_RESULT k = new CSERVER_MSG_MAKEROOM_RESULT(g); k.Set(c[1], room(5, 0)); m = k; }
			assertEquals((c[0] == 1 ? "join " : "make ") + c[1], app.getString(c[2]), dialogAfter(m));
		}
		assertEquals(E_PLAY_STATE.E_PLAY_NULL, g.g_pGame.m_CPlay.GetPlayState());
	}

	@Test
	public void serverInfoXmlFillsTheGateAndBrokenXmlStopsOrChangesNothing() {
		GET_SERVER_INFO info = g.g_GetServerInfo;
		// The numeric Version for 1.2.3 is 123. The unknown tag and the empty second coupon change
		// nothing, so CouponAddr stays k.
		g.g_SM.parse("<api-value><masterserver1>10.0.0.1</masterserver1><masterport>9000</masterport>"
				+ "<gameserver1>10.0.0.2</gameserver1><port1>9001</port1><community>c</community><coupon>k</coupon>"
				+ "<rank>r</rank><notice>n</notice><myinfo>m</myinfo><ver>1.2.3</ver><unknown>u</unknown><coupon/></api-value>");
		assertEquals("10.0.0.1:9000 10.0.0.2:9001 c k r n m 1.2.3 123", info.MasterServerIP + ":" + info.MasterPort + " "
				+ info.ServerIP + ":" + info.ServerPort + " " + info.CommunityAddr + " " + info.CouponAddr + " " + info.RankAddr
				+ " " + info.NoticeAddr + " " + info.MyInfoAddr + " " + info.VersionName + " " + info.Version);
		// A wrong root, a truncated document and null must all leave the stored values alone.
		g.g_SM.parse("<other><masterserver1>x</masterserver1></other>");
		g.g_SM.parse("<api-value><masterserver1>y</masterserver1");
		g.g_SM.parse(null);
		assertEquals("10.0.0.1", info.MasterServerIP);
		// Fields before a bad value still apply: the server IP becomes z, the non-numeric port
		// keeps 9001, and the rank that follows it stays r.
		g.g_SM.parse("<api-value><gameserver1>z</gameserver1><port1>http</port1><rank>late</rank></api-value>");
		assertEquals("z", info.ServerIP);
		assertEquals(9001, info.ServerPort);
		assertEquals("r", info.RankAddr);
	}

	@Test
	public void gameListXmlFillsThePackagesAndBrokenXmlChangesNothing() {
		g.g_SM.parseGameListUrl("<api-value><Baccarat>p.b</Baccarat><Bingo>p.g</Bingo><vslot1>p.s</vslot1>"
				+ "<Roulette>p.r</Roulette></api-value>");
		// Truncated, wrong-root and empty input all keep the three packages and the app name from
		// the first parse.
		g.g_SM.parseGameListUrl("<api-value><Baccarat>x</Baccarat>");
		g.g_SM.parseGameListUrl("<list><Bingo>x</Bingo></list>");
		g.g_SM.parseGameListUrl("");
		assertArrayEquals(new String[] {"p.b", "p.g", "p.s"}, java.util.Arrays.copyOf(g.g_GameLinkUrl, 3));
		assertEquals("p.r", g.DF_APP_DEFAULT_NAME);
	}

	@Test
	public void versionGateRefusesOnlyAServerVersionNewerThanTheApp() {
		assertEquals("1.0.0", app.getVersionName());
		String[] versions = {"1.0.0", "0.9.9", "1", "1.0", "0.10", "1.0.1", "1.1", "2", "1.0.0.1"};
		for (int i = 0; i < versions.length; i++) {
			boolean older = i < 5;
			settings.version = versions[i];
			ShadowAlertDialog.reset();
			assertEquals(versions[i], older, g.g_SM.GetLoadServerInfo());
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			assertEquals(versions[i], !older, ShadowAlertDialog.getLatestAlertDialog() != null);
		}
	}
}
