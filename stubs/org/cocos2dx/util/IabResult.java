// Stand-in for Google Play billing (see IabHelper): the outcome of a billing call.
package org.cocos2dx.util;

public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public boolean isAlreadyOwned() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED;
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
