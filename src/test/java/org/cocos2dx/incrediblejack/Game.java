/*
 * launch makes the data folder and builds the activity with a launcher intent. start drives that
 * activity through setup and drains the main looper. idle runs whatever is posted there. reset
 * puts every static field the tests read back to its default, reaching private flags by
 * reflection.
 */
package org.cocos2dx.incrediblejack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amazon.inapp.purchasing.PurchasingManager;

import java.io.File;
import java.lang.reflect.Field;

import org.cocos2dx.util.IabHelper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Test helpers: the host's part (install folder, launcher start) and a reset of the activity's
// and the stores' static state, which outlives a test in Robolectric's sandbox: each test
// class resets it before each test.
final class Game {
	/**
	 * The data folder for the default package; the save tests read UserDefault.xml from here.
	 */
	static final File DATA = new File("/data/data/com.chillingo.incrediblejack.android.ajagplay1");

	static ActivityController<incrediblejack> launch() {
		// The folder is made before the activity exists, as an install would make it, so the
		// restored save has somewhere to go.
		DATA.mkdirs();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(incrediblejack.class, launcher);
	}

	static incrediblejack start() {
		// setup runs create, start, postCreate, resume and visible; idle then delivers what those
		// steps posted, such as the store answers.
		incrediblejack game = launch().setup().get();
		idle();
		return game;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void reset() {
		incrediblejack.inst = null;
		incrediblejack.mHelper = null;
		incrediblejack.mInventory = null;
		incrediblejack.terms = null;
		incrediblejack.offerSession = null;
		incrediblejack.is_iap = 0;
		incrediblejack.buy_state = 0;
		incrediblejack.is_loaded = false;
		incrediblejack.is_restored_rg = incrediblejack.is_restored_cd = incrediblejack.is_restored_ual = false;
		incrediblejack.price_rg = incrediblejack.price_cd = incrediblejack.price_ual = "";
		incrediblejack.price_c1 = incrediblejack.price_c2 = incrediblejack.price_c3 = incrediblejack.price_c4 = "";
		incrediblejack.isLiked = incrediblejack.isFollow = false;
		incrediblejack.isCheckFB = incrediblejack.isCheckTW = false;
		// isAgeOk and the private isTerms start true; everything else starts false, null, 0 or
		// empty.
		incrediblejack.isAgeOk = true;
		// isTerms and isForceReload are private, so they are set by reflection.
		setPrivate("isTerms", true);
		setPrivate("isForceReload", false);
		IabHelper.PRICES.clear();
		IabHelper.OWNED.clear();
		PurchasingManager.PRICES.clear();
		PurchasingManager.ENTITLED.clear();
		PurchasingManager.letPurchasesThrough = false;
		PurchasingManager.userId = "stand-in-user";
	}

	private static void setPrivate(String name, boolean value) {
		try {
			Field field = incrediblejack.class.getDeclaredField(name);
			field.setAccessible(true);
			// A null receiver works only because these fields are static.
			field.setBoolean(null, value);
		} catch (ReflectiveOperationException e) {
			// A missing or renamed field fails the test instead of being silently skipped.
			throw new AssertionError(e);
		}
	}
}
