// Stand-in for the terms SDK's factory.
package com.chillingo.libterms;

import android.app.Activity;

public final class TermsFactory {
	public static Terms getInstance(Activity activity, TermsListener listener,
			boolean debug, Terms.TermsComplianceLevel level, String config) {
		return new Terms(activity);
	}
}
