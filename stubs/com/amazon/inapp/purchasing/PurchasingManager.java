// Stand-in for Amazon's in-app purchasing SDK, which no registry serves. It answers each request
// through the registered observer on the main looper. It answers unpaid: it lists no item with a
// price, entitles nothing and fails purchases until a test's own call fills PRICES or ENTITLED or
// sets letPurchasesThrough. The user id is a stand-in.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class PurchasingManager {
	// The store: the price of each SKU it lists, the SKUs the user is entitled to, whether
	// purchases go through, and who is signed in.
	public static final Map<String, String> PRICES = new HashMap<String, String>();
	public static final Set<String> ENTITLED = new TreeSet<String>();
	public static boolean letPurchasesThrough = false;
	public static String userId = "stand-in-user";

	private static BasePurchasingObserver observer;

	/**
	 * Only stores the observer; Amazon's SDK also calls onSdkAvailable after registration.
	 */
	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
	}

	/**
	 * Returns no request id, unlike Amazon's, and lists only the SKUs found in PRICES instead of
	 * asking the store.
	 */
	public static void initiateItemDataRequest(Set<String> skus) {
		final Map<String, Item> items = new HashMap<String, Item>();
		for (String sku : skus) {
			if (PRICES.containsKey(sku)) {
				items.put(sku, new Item(sku, PRICES.get(sku)));
			}
		}
		answer(new Runnable() {
			public void run() {
				observer.onItemDataResponse(new ItemDataResponse(items));
			}
		});
	}

	public static void initiateGetUserIdRequest() {
		final GetUserIdResponse response = new GetUserIdResponse(userId);
		answer(new Runnable() {
			public void run() {
				observer.onGetUserIdResponse(response);
			}
		});
	}

	// One receipt a page, from the offset on.
	public static void initiatePurchaseUpdatesRequest(Offset offset) {
		List<String> skus = new ArrayList<String>(ENTITLED);
		List<Receipt> receipts = new ArrayList<Receipt>();
		if (offset.index < skus.size()) {
			receipts.add(new Receipt(skus.get(offset.index)));
		}
		final PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(userId, receipts,
				new Offset(offset.index + 1), offset.index + 1 < skus.size());
		answer(new Runnable() {
			public void run() {
				observer.onPurchaseUpdatesResponse(response);
			}
		});
	}

	/**
	 * The status comes from PRICES, ENTITLED and letPurchasesThrough, with no store screen. For
	 * example, a priced, unentitled SKU with letPurchasesThrough false gives FAILED.
	 */
	public static void initiatePurchaseRequest(String sku) {
		PurchaseResponse.PurchaseRequestStatus status;
		if (!PRICES.containsKey(sku)) {
			status = PurchaseResponse.PurchaseRequestStatus.INVALID_SKU;
		} else if (ENTITLED.contains(sku)) {
			status = PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED;
		} else if (letPurchasesThrough) {
			status = PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL;
		} else {
			status = PurchaseResponse.PurchaseRequestStatus.FAILED;
		}
		boolean owned = status == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL
				|| status == PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED;
		final PurchaseResponse response = new PurchaseResponse(status, owned ? new Receipt(sku) : null);
		answer(new Runnable() {
			public void run() {
				observer.onPurchaseResponse(response);
			}
		});
	}

	private static void answer(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
