// Stand-in for Google Play billing (see IabHelper): a listed SKU and its price.
package org.cocos2dx.util;

public class SkuDetails {
	private final String sku;
	private final String price;

	SkuDetails(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	@Override
	public String toString() {
		return sku + " " + price;
	}
}
