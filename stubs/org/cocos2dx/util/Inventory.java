// Stand-in for Google Play billing (see IabHelper): the SKU details and owned purchases it reports.
package org.cocos2dx.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	final Map<String, SkuDetails> details = new HashMap<String, SkuDetails>();
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public SkuDetails getSkuDetails(String sku) {
		return details.get(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	public boolean hasDetails(String sku) {
		return details.containsKey(sku);
	}

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public void debug() {
		Log.d("IabHelper", "Inventory: details " + details.values() + ", purchases " + purchases.values());
	}
}
