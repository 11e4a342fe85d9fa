// Stand-in for the publisher's terms SDK: a plain session whose dialog is TermsDialogActivity.
package com.chillingo.libterms;

import android.content.Context;
import android.content.Intent;

public class Terms {
	public enum TermsComplianceLevel {
		TERMS_COMPLIANCE_LEVEL_AGE_SENSITIVE
	}

	private final Context context;

	Terms(Context context) {
		this.context = context;
	}

	public Intent intentForTermsDialogActivity() {
		return new Intent(context, TermsDialogActivity.class);
	}
}
