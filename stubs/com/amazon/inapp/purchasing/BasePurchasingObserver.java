// Stand-in for Amazon's in-app purchasing SDK (see PurchasingManager): the observer that gets its answers.
package com.amazon.inapp.purchasing;

import android.content.Context;

/**
 * Amazon's observer also has an onSdkAvailable hook; this one has none.
 */
public abstract class BasePurchasingObserver {
	public BasePurchasingObserver(Context context) {
	}

	public void onItemDataResponse(ItemDataResponse response) {
	}

	public void onGetUserIdResponse(GetUserIdResponse response) {
	}

	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
	}

	public void onPurchaseResponse(PurchaseResponse response) {
	}
}
