// Stand-in for Amazon's in-app purchasing SDK (see PurchasingManager): the signed-in user.
package com.amazon.inapp.purchasing;

/**
 * Unlike Amazon's response, it has no request status.
 */
public final class GetUserIdResponse {
	private final String userId;

	GetUserIdResponse(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
