// Stand-in for Amazon's in-app purchasing SDK (see PurchasingManager): a listed item and its price.
package com.amazon.inapp.purchasing;

/**
 * Amazon's item also has a title and type.
 */
public final class Item {
	private final String sku;
	private final String price;

	Item(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}

	public String getSku() {
		return sku;
	}

	public String getPrice() {
		return price;
	}
}
