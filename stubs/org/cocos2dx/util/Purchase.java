// Stand-in for Google Play billing (see IabHelper): an owned SKU.
package org.cocos2dx.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
