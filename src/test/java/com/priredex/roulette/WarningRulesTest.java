package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.priredex.roulette.Network.CommonMsg;
import com.priredex.roulette.Network.MySocket;
import com.priredex.roulette.Network.SocketDefine.COMM_MSG;
import com.priredex.roulette.packet.CCOMM_MSG_CONNECTION_CHECK;
import com.priredex.roulette.packet.CCOMM_MSG_SERVER_VERSION_CHECK;
import com.priredex.roulette.packet.CCOMM_MSG_VERSION_CHECK;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Rules behind the warnings: lost connection and the version checks of ProcessMyPacket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WarningRulesTest {
	private static final String NETWORK_NOT_USE = "Network unavailable. Please check your connection.";
	private static final String VERSION_FAIL = "A new version is available. Please update.";
	private GD G;
	private final ByteArrayOutputStream master = new ByteArrayOutputStream();

	@Before
	public void startApp() {
		G = (GD) Robolectric.buildActivity(MainActivity.class).create().start().resume().get().getApplicationContext();
		G.g_MasterSocket = new MySocket(G);                 // master socket type 0, writing into `master`
		G.g_MasterSocket.streamOut = new BufferedOutputStream(master);
	}

	/** Runs r, lets the main thread show what it posted; the new dialog's message, or null. */
	private String shown(Runnable r) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		r.run();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == before ? null : String.valueOf(shadowOf(d).getMessage());
	}

	private String receive(CommonMsg m) {
		return shown(() -> G.g_SM.ProcessMyPacket(m.m_Signal, m.GetTotalSize(), m.GetDataPtr()));
	}

	private CommonMsg versionCheck(int v) { CCOMM_MSG_VERSION_CHECK m = new CCOMM_MSG_VERSION_CHECK(G); m.Set(v); return m; }
	private CommonMsg serverVersionCheck(int v) { CCOMM_MSG_SERVER_VERSION_CHECK m = new CCOMM_MSG_SERVER_VERSION_CHECK(G); m.Set(v); return m; }
	private CommonMsg connectionCheck(int c) { CCOMM_MSG_CONNECTION_CHECK m = new CCOMM_MSG_CONNECTION_CHECK(G); m.Set(c); return m; }

	@Test
	public void connectionLostOutWarnsForTheMasterOrTheGameSocketOnly() {
		assertEquals(NETWORK_NOT_USE, shown(() -> G.g_SM.ConnectionLostOut(1)));
		assertEquals(NETWORK_NOT_USE, shown(() -> G.g_SM.ConnectionLostOut(2)));
		assertNull(shown(() -> G.g_SM.ConnectionLostOut(0)));
	}

	@Test
	public void anyVersionMismatchShowsVersionFail() {
		assertEquals(VERSION_FAIL, receive(versionCheck(102)));
		G.g_GetServerInfo.Version = 101;                    // gate's <ver> above versionCode 100
		assertEquals(VERSION_FAIL, receive(versionCheck(103)));
		assertEquals(VERSION_FAIL, receive(serverVersionCheck(102)));
		assertEquals(VERSION_FAIL, receive(connectionCheck(139)));
		assertEquals(0, master.size());
	}

	@Test
	public void theCurrentVersionIsAnsweredWithGameCode140OnTheMaster() {
		G.g_GetServerInfo.Version = 100;
		assertNull(receive(versionCheck(103)));
		byte[] sent = master.toByteArray();
		int[] signal = new int[1], len = new int[1];
		CCOMM_MSG_CONNECTION_CHECK reply = new CCOMM_MSG_CONNECTION_CHECK(G);
		assertTrue(G.g_MasterSocket.GetSignal(sent, signal, len) && reply.Get(sent, sent.length));
		assertEquals(COMM_MSG.COMM_MSG_CONNECTION_CHECK.value(), signal[0]);
		assertEquals(140, reply.GetGameCode());
		assertNull(receive(connectionCheck(140)));
	}
}
