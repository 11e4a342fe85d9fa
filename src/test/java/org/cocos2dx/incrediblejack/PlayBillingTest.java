/*
 * Drives the Play billing path that the default package takes. IabHelper.PRICES and OWNED are
 * filled before start to set the store's inventory. A buy starts a purchase screen, and answer()
 * returns that screen's result the way Play would. Buy state 1 means a flow is open, 3 means
 * bought and -1 means failed.
 */
package org.cocos2dx.incrediblejack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.util.IabHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(GameRunner.class)
public class PlayBillingTest {
	@Before
	public void reset() {
		Game.reset();
	}

	// The store's purchase screen answers, as Play does.
	private static void answer(incrediblejack game, int resultCode, int response, String sku) {
		// Fails here if the next started intent is not a purchase screen.
		Intent screen = shadowOf(game).getNextStartedActivity();
		assertEquals(IabHelper.ACTION_PURCHASE, screen.getAction());
		Intent data = new Intent().putExtra(IabHelper.RESPONSE_CODE, response)
				.putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, "{\"productId\":\"" + sku + "\"}");
		// receiveResult replies with the request code this screen was started with, so the result
		// reaches the open billing flow.
		shadowOf(game).receiveResult(screen, resultCode, data);
		Game.idle();
	}

	@Test
	public void inventoryGivesPricesAndRestoredItems() {
		IabHelper.PRICES.put("com.chillingo.incrediblejack.android.ajagplay.regeneration_new_1", "$0.99");
		IabHelper.PRICES.put("com.chillingo.incrediblejack.android.ajagplay.coins4_new_1_v3b", "$9.99");
		IabHelper.OWNED.add("com.chillingo.incrediblejack.android.ajagplay.unlocklevels_new_1");
		Game.start();
		assertEquals("$0.99", incrediblejack.getPriceRG());
		assertEquals("$9.99", incrediblejack.getPriceC4());
		// CD has no price, so it stays empty; UAL is owned and so restored, while RG is not.
		assertEquals("", incrediblejack.getPriceCD());
		assertTrue(incrediblejack.isRestoredUAL());
		assertFalse(incrediblejack.isRestoredRG());
	}

	@Test
	public void buyingAnItemEndsBought() {
		incrediblejack game = Game.start();
		incrediblejack.buyRG();
		Game.idle();
		// 1 holds from the buy until the store's answer arrives.
		assertEquals(1, incrediblejack.getBuyState());
		answer(game, Activity.RESULT_OK, IabHelper.BILLING_RESPONSE_RESULT_OK, incrediblejack.id_buy_rg);
		assertEquals(3, incrediblejack.getBuyState());
	}

	@Test
	public void aCoinPackIsConsumedBeforeItEndsBought() {
		incrediblejack game = Game.start();
		incrediblejack.buyC2();
		Game.idle();
		answer(game, Activity.RESULT_OK, IabHelper.BILLING_RESPONSE_RESULT_OK, incrediblejack.id_buy_c2);
		assertEquals(3, incrediblejack.getBuyState());
		// After the buy, the coin pack's SKU is gone from OWNED.
		assertFalse(IabHelper.OWNED.contains(incrediblejack.id_buy_c2));
	}

	@Test
	public void aCancelEndsFailed() {
		incrediblejack game = Game.start();
		incrediblejack.buyUAL();
		Game.idle();
		// RESULT_CANCELED fails the buy even though the data carries an OK response code.
		answer(game, Activity.RESULT_CANCELED, IabHelper.BILLING_RESPONSE_RESULT_OK, incrediblejack.id_buy_ual);
		assertEquals(-1, incrediblejack.getBuyState());
		assertFalse(IabHelper.OWNED.contains(incrediblejack.id_buy_ual));
	}

	@Test
	public void anAlreadyOwnedItemIsRestoredWithAnAlert() {
		IabHelper.OWNED.add("com.chillingo.incrediblejack.android.ajagplay.coindoubler_new_1");
		incrediblejack game = Game.start();
		incrediblejack.buyCD();
		Game.idle();
		answer(game, Activity.RESULT_OK, IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, incrediblejack.id_buy_cd);
		// ALREADY_OWNED still ends as bought (3), after an alert saying so.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("already purchased"));
		assertEquals(3, incrediblejack.getBuyState());
	}

	@Test
	public void aSecondBuyWhileAFlowIsOpenFails() {
		Game.start();
		incrediblejack.buyRG();
		Game.idle();
		// The second buy arrives while RG's flow is still open, and the state ends at -1.
		incrediblejack.buyC1();
		Game.idle();
		assertEquals(-1, incrediblejack.getBuyState());
	}

	@Test
	public void anotherRequestsResultWhileBuyingFails() {
		incrediblejack game = Game.start();
		incrediblejack.buyC3();
		Game.idle();
		// A result with any request code other than RC_REQUEST fails the pending buy.
		shadowOf(game).callOnActivityResult(incrediblejack.RC_REQUEST + 1, Activity.RESULT_OK, new Intent());
		assertEquals(-1, incrediblejack.getBuyState());
	}

	@Test
	public void destroyKeepsBillingWhileAPurchaseIsPending() {
		ActivityController<incrediblejack> controller = Game.launch().setup();
		Game.idle();
		incrediblejack.buyRG();
		Game.idle();
		// With RG's flow still open, destroy keeps mHelper; after a reset, a run with no buy
		// releases it.
		controller.pause().stop().destroy();
		assertNotNull(incrediblejack.mHelper);

		Game.reset();
		Game.launch().setup().pause().stop().destroy();
		assertNull(incrediblejack.mHelper);
	}
}
