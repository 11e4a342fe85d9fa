// Stand-in for the terms SDK's listener, which the SDK calls with the age gate's outcome.
package com.chillingo.libterms;

public interface TermsListener {
	void ageVerificationCriteriaMet();

	void ageVerificationCriteriaNotMet();

	void ageVerificationPendingDialogDisplay();
}
