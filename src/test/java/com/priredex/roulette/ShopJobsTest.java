/*
 * Runs whole shop and warning jobs from a fresh boot against the local game server. Purchases
 * succeed by planting paid entries in the billing helper's shared inventory through reflection;
 * the test then checks the received-money dialog and that the phone and server balances agree.
 * Other tests make the server drop connections, announce maintenance or report a newer version,
 * and check the dialog and where the app goes next.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.priredex.inapp.IabHelper;
import com.priredex.inapp.Inventory;
import com.priredex.inapp.Purchase;

import java.util.Map;

import org.junit.Test;

/** Jobs that end in the shop or in a warning, from the app's start on the phone stand-in. */
public class ShopJobsTest extends OnlineTest {
	private static final String[] PACKS = {"tcoin_10000", "tcoin_30000", "tcoin_50000", "tcoin_100000", "tcoin_1000"};
	// Coin pack buttons in the shop (10K, 30K, 50K, 100K, random), screen pixels.
	private static final int[][] PACK_AT = {{674, 366}, {486, 366}, {298, 366}, {110, 366}, {674, 161}};

	/** Puts a paid purchase into the billing stand-in's store, which the app alone always finds empty. */
	@SuppressWarnings("unchecked")
	private static void paid(String sku, String orderId) {
		// Reflection reaches IabHelper's static sOwned inventory and its purchase map; a planted
		// entry stays until the app consumes it, so each call pays for one purchase of that SKU.
		try {
			((Map<String, Purchase>) field(Inventory.class, field(IabHelper.class, null, "sOwned"), "mPurchaseMap"))
					.put(sku, new Purchase(sku, orderId, "", "{}", "sig", "com.priredex.roulette", 0L, 0));
		} catch (ReflectiveOperationException e) {
			// A renamed or missing field fails the test instead of leaving the purchase unplanted.
			throw new AssertionError(e);
		}
	}

	/**
	 * Waits for the billing dialog, checks its text and that phone and server hold the same money,
	 * then dismisses it so the next touch reaches the shop.
	 */
	private void assertReceived(String id, int coins, int money) {
		assertTrue(phone.until("dialog", 10));
		assertEquals("Billing: You have received " + coins + "P in Game Money.", phone.lastDialog());
		assertEquals(money, phone.money());
		assertEquals(Integer.valueOf(money), server.getMoney(id));
		phone.ok();
	}

	@Test
	public void eachCoinPackBuysItsSkuAndAnUnpaidOneFails() {
		enterLobby("buyer1", 50000);
		phone.touch(670, 320);                                  // lobby shop button
		assertTrue(phone.until("E_PLAY_SHOP", 5));
		int money = 50000;
		for (int i = 0; i < PACKS.length; i++) {
			paid(PACKS[i], "order-" + i);
			phone.touch(PACK_AT[i][0], PACK_AT[i][1]);
			// The expected balance grows by the server settings' coin count for that SKU, so after
			// the first buy it is 50000 plus the tcoin_10000 pack's amount.
			money += settings.skuCoins.get(PACKS[i]);
			assertReceived("buyer1", settings.skuCoins.get(PACKS[i]), money);
		}
		// The store now holds nothing (all consumed): it answers unpaid and nothing is credited.
		phone.touch(PACK_AT[0][0], PACK_AT[0][1]);
		assertTrue(phone.until("dialog", 10));
		assertTrue(phone.lastDialog(), phone.lastDialog().startsWith("Billing: Error: Error purchasing"));
		phone.ok();
		phone.waitSeconds(1);
		assertEquals(money, phone.money());
		assertEquals(Integer.valueOf(money), server.getMoney("buyer1"));
		phone.back();
		assertEquals("E_PLAY_CHANNEL", phone.playState());
	}

	@Test
	public void anUnconsumedPurchaseIsCreditedAtLogin() {
		// The purchase is planted before login, so the app finds it by itself and credits 30000 on
		// top of the 50000 start, giving 80000.
		paid("tcoin_30000", "order-left-over");
		enterLobby("buyer2", 50000);
		assertReceived("buyer2", 30000, 80000);
	}

	@Test
	public void losingTheGameConnectionInTheLobbyWarnsAndReturnsToLogin() {
		enterLobby("lost1", 50000);
		server.dropGameConnections();
		assertTrue(phone.until("dialog", 10));
		assertEquals("Roulette: Network unavailable. Please check your connection.", phone.lastDialog());
		phone.ok();
		assertTrue(phone.until("E_PLAY_LOGIN", 5));
	}

	@Test
	public void aNewerVersionAtTheGateSendsTheUserToTheMarket() {
		// The server reports this version at the gate, which the app treats as newer than its own.
		settings.version = "1.0.1";
		boot("E_GAME_PLAY");
		assertTrue(phone.until("dialog", 10));
		assertEquals("Roulette: A new version is available. Please update.", phone.lastDialog());
		phone.ok();
		assertEquals(1, phone.startedIntents().size());
		assertEquals("market://details?id=com.priredex.roulette", String.valueOf(phone.startedIntents().get(0).getData()));
	}

	@Test
	public void serverMaintenanceWarnsAndEndsTheApp() {
		boot("E_PLAY_LOGIN");
		assertTrue(phone.until("dialog", 20));
		phone.ok();
		// Once the login screen is up, the server announces maintenance while the app is idle.
		server.announceMaintenance(60);
		assertTrue(phone.until("dialog", 10));
		assertEquals("Roulette: Server maintenance in progress. The game will close.", phone.lastDialog());
		phone.ok();
		assertTrue(phone.activity.isFinishing());
	}
}
