// Stand-in for Amazon's in-app purchasing SDK (see PurchasingManager): a page of a user's receipts.
package com.amazon.inapp.purchasing;

import java.util.List;

/**
 * Unlike Amazon's response, it has no revoked SKUs or request status.
 */
public final class PurchaseUpdatesResponse {
	private final String userId;
	private final List<Receipt> receipts;
	private final Offset offset;
	private final boolean more;

	PurchaseUpdatesResponse(String userId, List<Receipt> receipts, Offset offset, boolean more) {
		this.userId = userId;
		this.receipts = receipts;
		this.offset = offset;
		this.more = more;
	}

	public String getUserId() {
		return userId;
	}

	public List<Receipt> getReceipts() {
		return receipts;
	}

	public Offset getOffset() {
		return offset;
	}

	public boolean isMore() {
		return more;
	}
}
