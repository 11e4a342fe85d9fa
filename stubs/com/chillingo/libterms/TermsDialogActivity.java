// Stand-in for the terms SDK's dialog: a plain screen that shows nothing and closes.
package com.chillingo.libterms;

import android.app.Activity;
import android.os.Bundle;

public class TermsDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
