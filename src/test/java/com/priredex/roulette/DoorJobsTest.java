/*
 * Drives the app's door flows on a booted Phone against the server: start with a known serial,
 * register, log in, the auto-login switch, the ad banner, the exit prompt and the input checks.
 * Tests act through touches at fixed pixels, typed edit texts and the back key, then wait with
 * phone.until on a play-state name or a condition, with a timeout in seconds. Each dialog is
 * matched to its string resource and confirmed by expectDialog. atLoginScreen boots the shared
 * phone only while it is still null; otherwise it waits on the one a test already booted.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.UserStruct.USER_CLIENT_INFO;
import com.priredex.roulette.packet.CSERVER_MSG_CLIENT_LOGIN_RESULT;
import com.priredex.roulette.packet.CSERVER_MSG_JOINMEMBER_RESULT;

import device.Phone;

import org.junit.Test;

/** Jobs at the door: start, automatic login, log in, register, auto-login switch, ad banner, exit. */
public class DoorJobsTest extends OnlineTest {
	// Screen pixels of the login screen's member-join button, the auto-login slider and
	// the join form's join button (table positions (cx, cy) at (400 + cx, 240 - cy)).
	static final int JOIN_X = 133, BTN_Y = 383, SLIDER_X = 428, SLIDER_Y = 341, FORM_JOIN_X = 478, FORM_JOIN_Y = 414;

	/**
	 * The account is created after the boot because its serial is read from the booted phone's GD.
	 * The automatic login must then reach the lobby with both sockets connected, the account's
	 * nick and money, and no dialog left.
	 */
	@Test
	public void startWithAKnownSerialLogsInToTheLobby() {
		phone = Phone.boot();
		assertTrue(server.createAccount("doorman", "door12", "Doorman", phone.gd().g_PhoneSerial, 4321));
		assertTrue(phone.until("E_PLAY_CHANNEL", 60));
		assertTrue(gd().g_MasterSocket.m_bConnect && gd().g_GameSocket.m_bConnect);
		assertEquals("Doorman", nick());
		assertEquals(4321, phone.money());
		assertFalse(phone.dialogShowing());
	}

	/**
	 * The second join reuses the id and changes every other field, so only the duplicate id can
	 * cause ID_DUPLICATE, and the form stays open after it.
	 */
	@Test
	public void registerReturnsToTheLoginScreenWithTheAccountFilledIn() {
		atLoginScreen();
		openJoinForm();
		join("doornew", "pass12", "pass12", "Newdoor", "new@door.io");
		assertTrue(phone.until("E_PLAY_LOGIN", 10));
		// Edit text 0 holds the id and 1 the password, in the order join types them.
		assertEquals("doornew", phone.visibleEditTexts().get(0).getText().toString());
		assertEquals("pass12", phone.visibleEditTexts().get(1).getText().toString());
		assertEquals(Integer.valueOf(settings.startMoney), server.getMoney("doornew"));
		openJoinForm();
		join("doornew", "pass34", "pass34", "Otherdoor", "other@door.io");
		expectDialog(R.string.ID_DUPLICATE);
		assertEquals("E_PLAY_MEMBERJOIN", phone.playState());
	}

	/**
	 * The wrong password comes first to show that a refused login leaves the screen ready for a
	 * retry. The last check reads LoginPW with default "x", so it passes only if the key was
	 * written as an empty string.
	 */
	@Test
	public void loginWithIdAndPasswordReachesTheLobby() {
		server.createAccount("doorlog", "right1", "Logger", "", 9876);
		atLoginScreen();
		login("doorlog", "wrong1");
		expectDialog(R.string.LOGIN_FAIL);
		assertEquals("E_PLAY_LOGIN", phone.playState());
		login("doorlog", "right1");
		assertTrue(phone.until("E_PLAY_CHANNEL", 10));
		assertEquals("Logger", nick());
		assertEquals(9876, phone.money());
		// without automatic login the password is not kept
		assertEquals("", phone.activity.getSharedPreferences("ROULETTE.LOGIN_INFO", Context.MODE_PRIVATE).getString("LoginPW", "x"));
	}

	/**
	 * Dragging the slider 200 pixels to the right turns the switch on, and LoginAuto must be
	 * stored within 5 seconds, before the login. The app is then paused, stopped, destroyed and
	 * booted again, and the restart is checked on the slider and the prefilled edit texts.
	 */
	@Test
	public void autoLoginSwitchIsSavedAndFillsTheFieldsAtTheNextStart() {
		server.createAccount("doorauto", "auto12", "Autodoor", "", 5000);
		atLoginScreen();
		SharedPreferences prefs = phone.activity.getSharedPreferences("ROULETTE.LOGIN_INFO", Context.MODE_PRIVATE);
		phone.drag(SLIDER_X, SLIDER_Y, SLIDER_X + 200, SLIDER_Y);
		assertTrue(phone.until(() -> prefs.getBoolean("LoginAuto", false), 5));
		login("doorauto", "auto12");
		assertTrue(phone.until("E_PLAY_CHANNEL", 10));
		assertEquals("doorauto", prefs.getString("LoginID", ""));
		assertEquals("auto12", prefs.getString("LoginPW", ""));

		phone.controller.pause().stop().destroy();
		boot("E_GAME_PLAY");
		CButton slider = gd().g_pGame.m_CButton[E_BTNOBJ_TYPE.E_BTNOBJ_LOGIN_AUTOLOGIN.value()];
		// A delta of 0 asks for an exact match: a scroll width equal to the node width is the
		// fully-on position.
		assertEquals(slider.m_Node.width, slider.m_fScrollW, 0);
		assertEquals("doorauto", phone.activity.m_CControlManager.m_editTextLoginID.getText().toString());
		assertEquals("auto12", phone.activity.m_CControlManager.m_editTextLoginPW.getText().toString());
	}

	/**
	 * Booting here, before atLoginScreen, lets the banner be checked during start-up;
	 * atLoginScreen then only waits, because the phone already exists.
	 */
	@Test
	public void adBannerShowsOnTheLoginScreenOnly() {
		phone = Phone.boot();
		assertFalse(phone.activity.adView.isShown());
		atLoginScreen();
		assertTrue(phone.activity.adView.isShown());
		openJoinForm();
		assertFalse(phone.activity.adView.isShown());
	}

	/**
	 * Cancel must leave the activity running on the login screen; only ok finishes it and drops
	 * both sockets.
	 */
	@Test
	public void backOnTheLoginScreenAsksThenExits() {
		atLoginScreen();
		phone.back();
		expectDialogShowing(R.string.EXIT_WANT);
		assertTrue(phone.cancel());
		assertFalse(phone.activity.isFinishing());
		assertEquals("E_PLAY_LOGIN", phone.playState());
		phone.back();
		expectDialogShowing(R.string.EXIT_WANT);
		assertTrue(phone.ok());
		assertTrue(phone.activity.isFinishing());
		assertFalse(gd().g_MasterSocket.m_bConnect || gd().g_GameSocket.m_bConnect);
	}

	/** CLoginView's checks, in their order, each with its own message. */
	@Test
	public void loginChecksShowTheirMessages() {
		atLoginScreen();
		// Each row is an id, a password and the expected message. Each row breaks one field while
		// the fields checked before it are valid, so the messages also fix the order of the
		// checks.
		Object[][] cases = {
			{"", "pass12", R.string.ID_INPUT},
			{"abc", "pass12", R.string.ID_4_20},
			{"doorchk", "", R.string.PASSWORD_INPUT},
			{"doorchk", "abc", R.string.PASSWORD_4_12},
		};
		for (Object[] c : cases) {
			login((String) c[0], (String) c[1]);
			expectDialog((Integer) c[2]);
		}
		assertFalse(gd().g_bLoginTry);
		assertEquals("E_PLAY_LOGIN", phone.playState());
	}

	/** CMemberJoinView's checks, in their order, each with its own message; nothing reaches the server. */
	@Test
	public void memberJoinChecksShowTheirMessages() {
		atLoginScreen();
		openJoinForm();
		// Rows are id, password, confirmation, nick, mail and the expected message. The mismatch
		// row comes last with every field acceptable on its own, so the match check must run after
		// the per-field checks.
		Object[][] cases = {
			{"abc", "pass12", "pass12", "Checker", "chk@door.io", R.string.ID_4_20},
			{"doorchk", "abc", "pass12", "Checker", "chk@door.io", R.string.PASSWORD_4_12},
			{"doorchk", "pass12", "abc", "Checker", "chk@door.io", R.string.PASSWORD_CONFIRM_4},
			{"doorchk", "pass12", "pass12", "abc", "chk@door.io", R.string.NICK_4_12},
			{"doorchk", "pass12", "pass12", "Checker", "a@b", R.string.EMAIL_4},
			{"doorchk", "pass12", "pass12", "Checker", "averyveryverylongname@door.io", R.string.EMAIL_LONG},
			{"doorchk", "pass12", "pass21", "Checker", "chk@door.io", R.string.PASSWORD_MATCH},
		};
		for (Object[] c : cases) {
			join((String) c[0], (String) c[1], (String) c[2], (String) c[3], (String) c[4]);
			expectDialog((Integer) c[5]);
			assertFalse(gd().g_bMemberJoinTry);
		}
		assertEquals("E_PLAY_MEMBERJOIN", phone.playState());
		assertNull(server.getMoney("doorchk"));
	}

	/** SERVER_MSG_CLIENT_LOGIN_RESULT -2 and -10 (1, -1 and -4 come from the server in the job tests): message, login retry allowed. */
	@Test
	public void loginResultBranches() {
		// Each result is built here and fed to the packet handler without the network. g_bLoginTry
		// is raised first so the test can see the handler lower it.
		atLoginScreen();
		int[][] fails = {{-2, R.string.CONNECT_CHECK}, {-10, R.string.LOGIN_FAIL}};
		for (int[] f : fails) {
			gd().g_bLoginTry = true;
			CSERVER_MSG_CLIENT_LOGIN_RESULT r = new CSERVER_MSG_CLIENT_LOGIN_RESULT(gd());
			r.Set(f[0], 0, new USER_CLIENT_INFO(gd()));
			feed(r);
			expectDialog(f[1]);
			assertFalse(gd().g_bLoginTry);
			assertEquals("E_PLAY_LOGIN", phone.playState());
		}
	}

	/** SERVER_MSG_JOINMEMBER_RESULT 1, 3, 4: the form stays up with the message, and the join can be retried. */
	@Test
	public void memberJoinResultBranches() {
		atLoginScreen();
		openJoinForm();
		int[][] results = {{1, R.string.REGISTER_FAIL}, {3, R.string.BLANK_ENTRY}, {4, R.string.NICK_DUPLICATE}};
		for (int[] r : results) {
			gd().g_bMemberJoinTry = true;
			CSERVER_MSG_JOINMEMBER_RESULT m = new CSERVER_MSG_JOINMEMBER_RESULT(gd());
			m.Set(r[0]);
			feed(m);
			expectDialog(r[1]);
			assertFalse(gd().g_bMemberJoinTry);
			assertEquals("E_PLAY_MEMBERJOIN", phone.playState());
		}
	}

	// ---------------------------------------------------------------- steps

	private GD gd() { return phone.gd(); }

	private String nick() { return gd().g_DataType.byteToString(gd().g_MyUserInfo.Nick); }

	/** A new device: the automatic login is refused, and the user dismisses the message. */
	private void atLoginScreen() {
		// When no phone exists yet, boot targets the login state; otherwise the test waits up to
		// 60 seconds on the phone it booted. Either way the refused automatic login leaves
		// LOGIN_INFO_FAIL showing, and it must be confirmed before anything else is touched.
		if (phone == null) boot("E_PLAY_LOGIN");
		else assertTrue(phone.until("E_PLAY_LOGIN", 60));
		expectDialog(R.string.LOGIN_INFO_FAIL);
	}

	private void openJoinForm() {
		// JOIN_X 133 and BTN_Y 383 correspond to table position (-267, -143) under the rule on the
		// constants.
		phone.touch(JOIN_X, BTN_Y);
		assertTrue(phone.until("E_PLAY_MEMBERJOIN", 10));
		assertEquals(5, phone.visibleEditTexts().size());
	}

	private void join(String id, String pw, String confirm, String nick, String mail) {
		String[] fields = {id, pw, confirm, nick, mail};
		for (int i = 0; i < fields.length; i++) phone.type(i, fields[i]);
		phone.touch(FORM_JOIN_X, FORM_JOIN_Y);
	}

	private void feed(com.priredex.roulette.Network.CommonMsg m) {
		// The message's own signal, total size and data go to ProcessMyPacket, as a received
		// packet would. Two frames then pass before the caller checks the dialog and the play
		// state.
		gd().g_SM.ProcessMyPacket(m.m_Signal, m.GetTotalSize(), m.GetDataPtr());
		phone.frames(2);
	}

	private void expectDialogShowing(int res) {
		assertTrue(phone.until("dialog", 10));
		// Only the text after the first ": " of the last dialog is compared. Without that
		// separator indexOf gives -1, so substring(1) drops just the first character.
		assertEquals(phone.activity.getString(res), phone.lastDialog().substring(phone.lastDialog().indexOf(": ") + 2));
	}

	private void expectDialog(int res) {
		expectDialogShowing(res);
		assertTrue(phone.ok());
	}
}
