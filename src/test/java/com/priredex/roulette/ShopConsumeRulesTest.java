/*
 * Drives MainActivity's consume callback directly, with the game socket writing into a byte
 * buffer, and checks which outcomes reach the server. Both failing results must each raise a
 * Billing alert and write nothing. The successful one must raise no alert, write a BUY_COIN2
 * packet carrying the purchase's SKU and order id, and leave the shop's touch lock on.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.priredex.inapp.IabResult;
import com.priredex.inapp.Purchase;
import com.priredex.roulette.Network.MySocket;
import com.priredex.roulette.Network.SocketDefine.COMM_MSG;
import com.priredex.roulette.packet.CCLIENT_MSG_BUY_COIN2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** SendConsumeResult: only a consumed purchase is reported to the game server; failures go to the Billing alert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopConsumeRulesTest {
	private MainActivity app;

	/**
	 * Returns the title and message of an alert that r raised, or null when the latest alert is
	 * still the one from before; the main looper is idled first so a dialog posted to it gets
	 * shown.
	 */
	private String shown(Runnable r) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		r.run();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == before ? null : shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
	}

	@Test
	public void onlyASuccessfulConsumeSendsBuyCoin2() {
		app = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		GD G = (GD) app.getApplicationContext();
		ByteArrayOutputStream game = new ByteArrayOutputStream();
		// Replacing the socket's output stream with a buffer lets the test read back every byte
		// sent to the game server.
		G.g_GameSocket = new MySocket(G);
		G.g_GameSocket.m_ServerType = 1;
		G.g_GameSocket.streamOut = new BufferedOutputStream(game);
		Purchase p = new Purchase("tcoin_50000", "order-7", "", "{}", "sig", "com.priredex.roulette", 0L, 0);

		String s = shown(() -> app.SendConsumeResult(null, new IabResult(6, "query failed")));
		assertTrue(s, String.valueOf(s).startsWith("Billing: Error: Failed to query inventory"));
		s = shown(() -> app.SendConsumeResult(p, new IabResult(8, "not owned")));
		assertTrue(s, String.valueOf(s).startsWith("Billing: Error: Error while consuming"));
		// Neither failure may write to the socket or set the touch lock.
		assertEquals(0, game.size());
		assertFalse(G.g_bButtonNoTouch);

		assertNull(shown(() -> app.SendConsumeResult(p, new IabResult(0, "consumed"))));
		byte[] sent = game.toByteArray();
		int[] signal = new int[1], len = new int[1];
		CCLIENT_MSG_BUY_COIN2 msg = new CCLIENT_MSG_BUY_COIN2(G);
		// GetSignal reads the signal id and length out of the sent bytes; Get then decodes them
		// into the BUY_COIN2 fields read below.
		assertTrue(G.g_GameSocket.GetSignal(sent, signal, len) && msg.Get(sent, sent.length));
		assertEquals(COMM_MSG.CLIENT_MSG_BUY_COIN2.value(), signal[0]);
		assertEquals("tcoin_50000", G.g_DataType.byteToString(msg.GetInfo().SKU).trim());
		assertEquals("order-7", G.g_DataType.byteToString(msg.GetInfo().OrderId).trim());
		assertTrue(G.g_bButtonNoTouch);                     // the shop stays locked until BUY_COIN answers
	}
}
