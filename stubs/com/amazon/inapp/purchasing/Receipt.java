// Stand-in for Amazon's in-app purchasing SDK (see PurchasingManager): a bought or entitled SKU.
package com.amazon.inapp.purchasing;

public final class Receipt {
	private final String sku;

	Receipt(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
