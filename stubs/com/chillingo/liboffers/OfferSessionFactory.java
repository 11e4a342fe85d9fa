// Stand-in for the offers SDK's factory.
package com.chillingo.liboffers;

import android.content.Context;

public final class OfferSessionFactory {
	public static OfferSession getInstance(OfferSessionListener listener,
			String appId, OfferSession.StoreType storeType, Context context) {
		return new OfferSession();
	}
}
