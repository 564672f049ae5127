package com.priredex.roulette;

import static org.junit.Assert.assertTrue;

import device.Phone;
import gameserver.GameServer;
import gameserver.Settings;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The program from its start, on the phone stand-in, against the game-server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@LazyApplication(LazyLoad.ON)
public abstract class OnlineTest {
	protected final Settings settings = new Settings();
	protected GameServer server;
	protected Phone phone;
	/** Screen pixel of the login screen's login button. */
	static final int[] LOGIN = {666, 383};

	@Before
	public void startServer() throws Exception {
		settings.betTimeMs = 3000;
		server = new GameServer(settings);
		server.start();
		server.applySystemProperties();
	}

	@After
	public void stopServer() {
		if (phone != null)
			phone.gd().g_SM.Destroy();
		server.stop();
	}

	/** Switches the phone on and waits until the loading is done and the first screen shows. */
	protected Phone boot(String state) {
		phone = Phone.boot();
		assertTrue(phone.until(state, 60));
		return phone;
	}

	/** A new account (password secret1) on the server, logged in through the login screen: the lobby shows. */
	protected void enterLobby(String id, int money) {
		assertTrue(server.createAccount(id, "secret1", "Nick" + id, "", money));
		boot("E_PLAY_LOGIN");
		assertTrue(phone.until("dialog", 20));
		phone.ok();
		login(id, "secret1");
		assertTrue(phone.describe(), phone.until("E_PLAY_CHANNEL", 10));
	}

	/** Types the id and password into the login screen's fields and touches its login button. */
	protected void login(String id, String pw) {
		phone.type(0, id);
		phone.type(1, pw);
		phone.touch(LOGIN[0], LOGIN[1]);
	}

	/** A private field's value: o's field name, declared in owner (o null for a static field). */
	static Object field(Class<?> owner, Object o, String name) throws ReflectiveOperationException {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
