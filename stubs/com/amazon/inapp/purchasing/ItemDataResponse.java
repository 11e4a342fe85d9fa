// Stand-in for Amazon's in-app purchasing SDK (see PurchasingManager): the items asked for that it lists.
package com.amazon.inapp.purchasing;

import java.util.Map;

/**
 * Has no status or unavailable SKUs, unlike Amazon's.
 */
public final class ItemDataResponse {
	private final Map<String, Item> itemData;

	ItemDataResponse(Map<String, Item> itemData) {
		this.itemData = itemData;
	}

	public Map<String, Item> getItemData() {
		return itemData;
	}
}
