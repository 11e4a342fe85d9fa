// Stand-in for the offers SDK's session: its UI is a plain "Offers" label laid over the activity.
package com.chillingo.liboffers;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OfferSession {
	public enum StoreType {
		STORE_TYPE_GOOGLE_PLAY
	}

	public enum OffersCorner {
		OFFERS_CORNER_TOP_LEFT
	}

	public enum OffersFrameInterval {
		OFFERS_FRAME_INTERVAL_LOW
	}

	public static final String UI_TAG = "offers";

	private TextView ui;

	public void activateUIOverActivity(Activity activity, OffersCorner corner,
			OffersFrameInterval interval) {
		deactivateUI();
		ui = new TextView(activity);
		ui.setTag(UI_TAG);
		ui.setText("Offers");
		ui.setTextColor(Color.WHITE);
		ui.setBackgroundColor(Color.rgb(0, 90, 160));
		activity.addContentView(ui, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
	}

	public void deactivateUI() {
		if (ui != null) {
			((ViewGroup) ui.getParent()).removeView(ui);
			ui = null;
		}
	}
}
