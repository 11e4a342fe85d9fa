/*
 * Passes the Amazon store's answers on to the game, mostly through incrediblejack's static hooks.
 * Item prices go to updatePrice. The user id is stored on the activity and then starts a receipt
 * replay from the beginning. Receipt pages are kept only when their user matches that stored id,
 * and each one asks for the next page until none is left. A purchase ends the buy as OK or failed.
 * A receipt page can only be trusted after onGetUserIdResponse has stored the user, so that call
 * has to come first.
 */
package org.cocos2dx.incrediblejack;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

// Hands the Amazon store's answers to the activity's hooks.
public class amazoniap extends BasePurchasingObserver {

	private static final String TAG = "amazoniap";
	/**
	 * Only the current-user id is read through this reference; every other hook calls
	 * incrediblejack's static methods.
	 */
	private final incrediblejack baseActivity;

	public amazoniap(incrediblejack activity) {
		super(activity);
		this.baseActivity = activity;
	}

	@Override
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
		// Only the SKUs the store lists arrive here, so an unlisted SKU gets no updatePrice call
		// and keeps whatever price it had.
		for (Item item : itemDataResponse.getItemData().values()) {
			Log.d(TAG, "Item: " + item.getSku() + " " + item.getPrice());
			incrediblejack.updatePrice(item.getSku(), item.getPrice());
		}
	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
		Log.d(TAG, "User: " + getUserIdResponse.getUserId());
		baseActivity.setCurrentUser(getUserIdResponse.getUserId());
		// The replay starts from BEGINNING each time a user id arrives, so every receipt of that
		// user is sent again, not just new ones.
		PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
	}

	@Override
	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
		// A page is dropped when its user differs from the stored one, and also while
		// getCurrentUser is still null, because equals(null) is false.
		if (!purchaseUpdatesResponse.getUserId().equals(baseActivity.getCurrentUser())) {
			Log.d(TAG, "Purchase updates for another user: " + purchaseUpdatesResponse.getUserId());
			return;
		}
		for (Receipt receipt : purchaseUpdatesResponse.getReceipts()) {
			incrediblejack.updatePSKU(receipt.getSku());
		}
		// The offset returned with this page picks up where it stopped, so the receipts come one
		// page per callback until isMore is false.
		if (purchaseUpdatesResponse.isMore()) {
			PurchasingManager.initiatePurchaseUpdatesRequest(purchaseUpdatesResponse.getOffset());
		}
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		Log.d(TAG, "Purchase: " + purchaseResponse.getPurchaseRequestStatus());
		switch (purchaseResponse.getPurchaseRequestStatus()) {
		case SUCCESSFUL:
		// ALREADY_ENTITLED counts as a purchase: the SKU is recorded and the buy ends OK, the same
		// as SUCCESSFUL.
		case ALREADY_ENTITLED:
			incrediblejack.updatePSKU(purchaseResponse.getReceipt().getSku());
			incrediblejack.okBuyState();
			break;
		// FAILED, INVALID_SKU and any other status end the buy as failed without recording the
		// SKU.
		default:
			incrediblejack.errBuyState();
			break;
		}
	}
}
