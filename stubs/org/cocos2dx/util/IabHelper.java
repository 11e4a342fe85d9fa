// Stand-in for Google Play billing: the billing helper that talks to Play's billing service,
// which can't be had here. It checks no signatures, as no private key can be had, so the public
// key goes unused. It answers unpaid: it lists no price and owns nothing until a test's own call
// fills PRICES or OWNED, and a purchase completes only when the store's purchase screen, started
// with startActivityForResult, answers OK.
package org.cocos2dx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	// Play's keys in the purchase screen's answer
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	// the store's purchase screen
	public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
	public static final String EXTRA_SKU = "ITEM_ID";

	// The store: the price of each SKU it lists, and the SKUs it holds as owned.
	public static final Map<String, String> PRICES = new HashMap<String, String>();
	public static final Set<String> OWNED = new HashSet<String>();

	private static final String TAG = "IabHelper";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean debugLog;
	private boolean flowOpen;
	private int requestCode;
	private OnIabPurchaseFinishedListener purchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	/**
	 * Always reports success, whereas Google's helper reports an error when the Play billing
	 * service can't be bound or billing is unavailable.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		answer(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory();
		for (String sku : OWNED) {
			inventory.purchases.put(sku, new Purchase(sku));
		}
		// A null moreSkus throws NullPointerException here, unlike Google's helper, which then
		// queries no extra SKUs.
		for (String sku : moreSkus) {
			if (querySkuDetails && PRICES.containsKey(sku)) {
				inventory.details.put(sku, new SkuDetails(sku, PRICES.get(sku)));
			}
		}
		answer(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK,
						"Inventory refresh successful."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		// Only an open purchase flow blocks this. Google's helper also throws when setup hasn't
		// finished, and its inventory queries and consumes are blocked by the same flag.
		if (flowOpen) {
			throw new IllegalStateException("Can't buy " + sku + ": another purchase flow is open.");
		}
		flowOpen = true;
		this.requestCode = requestCode;
		purchaseListener = listener;
		log("Launching the purchase screen for " + sku);
		act.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra(EXTRA_SKU, sku), requestCode);
	}

	public void flagEndAsync() {
		flowOpen = false;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode) {
			return false;
		}
		flagEndAsync();
		IabResult result;
		Purchase purchase = null;
		int response = data == null ? IABHELPER_BAD_RESPONSE
				: data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		if (resultCode != Activity.RESULT_OK) {
			result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
		} else if (response != BILLING_RESPONSE_RESULT_OK) {
			result = new IabResult(response, "Problem purchasing item.");
		} else {
			try {
				String sku = new JSONObject(data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA))
						.getString("productId");
				purchase = new Purchase(sku);
				OWNED.add(sku);
				result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
			} catch (JSONException | NullPointerException e) {
				result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
			}
		}
		log("Purchase result: " + result);
		purchaseListener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		// The SKU leaves OWNED at the call itself rather than on a worker thread, and no purchase
		// token is needed, unlike Google's helper.
		final IabResult result = OWNED.remove(purchase.getSku())
				? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of " + purchase.getSku())
				: new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Not owned: " + purchase.getSku());
		answer(new Runnable() {
			public void run() {
				listener.onConsumeFinished(purchase, result);
			}
		});
	}

	public void dispose() {
		log("Disposing.");
		flowOpen = false;
		purchaseListener = null;
	}

	// Play answers asynchronously, on the main thread.
	private void answer(Runnable runnable) {
		handler.post(runnable);
	}

	private void log(String message) {
		if (debugLog) {
			Log.d(TAG, message);
		}
	}
}
