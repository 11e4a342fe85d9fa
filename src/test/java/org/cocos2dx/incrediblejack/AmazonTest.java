/*
 * Runs the same activity under a Kindle package name, which puts it on the Amazon store path
 * (is_iap 2). Prices, entitlements and the purchase outcome are set in PurchasingManager's static
 * fields before Game.start, because the store is asked when the activity starts. Each answer is
 * posted to the main looper, so Game.idle delivers it through amazoniap.
 */
package org.cocos2dx.incrediblejack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchasingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(GameRunner.class)
@Config(application = AmazonTest.KindleInstall.class)
public class AmazonTest {
	/**
	 * The Kindle package name plus a dot; each test adds an item name to make a SKU.
	 */
	private static final String SKU = "com.chillingo.incrediblejack.android.ajakindle.";

	// The host's part: the app installed under a Kindle package name.
	public static class KindleInstall extends Application {
		/**
		 * Only the package name differs from the default application, and with it is_iap becomes
		 * 2.
		 */
		@Override
		public String getPackageName() {
			return "com.chillingo.incrediblejack.android.ajakindle";
		}
	}

	@Before
	public void reset() {
		Game.reset();
	}

	@Test
	public void itemPricesReachTheGame() {
		PurchasingManager.PRICES.put(SKU + "regeneration", "$1.99");
		PurchasingManager.PRICES.put(SKU + "coins4", "$4.99");
		Game.start();
		assertEquals(2, incrediblejack.is_iap);
		assertEquals("$1.99", incrediblejack.getPriceRG());
		assertEquals("$4.99", incrediblejack.getPriceC4());
		// UAL is not in PRICES, so no item comes back for it and its price stays the empty string
		// that Game.reset set.
		assertEquals("", incrediblejack.getPriceUAL());
	}

	@Test
	public void entitledItemsAreRestoredOnResume() {
		// Two entitled SKUs mean two receipt pages; amazoniap asks for the second because the
		// first says isMore.
		PurchasingManager.ENTITLED.add(SKU + "regeneration");
		PurchasingManager.ENTITLED.add(SKU + "unlocklevels");
		Game.start();
		assertTrue(incrediblejack.isRestoredRG());
		assertTrue(incrediblejack.isRestoredUAL());
		assertFalse(incrediblejack.isRestoredCD());
	}

	@Test
	public void aPurchaseLetThroughEndsBought() {
		PurchasingManager.PRICES.put(SKU + "coins1", "$0.99");
		PurchasingManager.letPurchasesThrough = true;
		Game.start();
		incrediblejack.buyC1();
		Game.idle();
		// 3 is the bought state, reached through SUCCESSFUL and okBuyState.
		assertEquals(3, incrediblejack.getBuyState());
	}

	@Test
	public void aFailedPurchaseEndsFailed() {
		PurchasingManager.PRICES.put(SKU + "coindoubler", "$0.99");
		Game.start();
		incrediblejack.buyCD();
		Game.idle();
		// A priced SKU with letPurchasesThrough false gets FAILED, so errBuyState gives -1 and
		// nothing is restored.
		assertEquals(-1, incrediblejack.getBuyState());
		assertFalse(incrediblejack.isRestoredCD());
	}

	@Test
	public void purchaseUpdatesForAnotherUserChangeNothing() {
		Game.start();
		// This is set after start, so the activity still holds the earlier user and amazoniap
		// drops this page.
		PurchasingManager.userId = "another-user";
		PurchasingManager.ENTITLED.add(SKU + "regeneration");
		PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
		Game.idle();
		assertFalse(incrediblejack.isRestoredRG());
	}
}
