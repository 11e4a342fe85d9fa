// Stand-in for the offers SDK's listener.
package com.chillingo.liboffers;

public interface OfferSessionListener {
	void pauseDrawing();

	void restartDrawing();

	void offersReleased();

	void offersClosed();
}
