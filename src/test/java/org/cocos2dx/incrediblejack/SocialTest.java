/*
 * Checks the Facebook like and Twitter follow rewards against a SocialServer started on port 443
 * before each game start. buyFB and buyTW open their pages in the browser. post() makes the user's
 * like or follow, and then isFB or isTW report what the game saw. The server is stopped after each
 * test; the offline test stops it up front.
 */
package org.cocos2dx.incrediblejack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import social.SocialServer;

@RunWith(GameRunner.class)
public class SocialTest {
	/**
	 * The address the like is posted to; buyFB opens a different, www address.
	 */
	private static final String PAGE = "https://graph.facebook.com/EXAMPLE_PAGE_ID";
	private static final String PROFILE = "https://twitter.com/ExampleGameHandle";

	/**
	 * Runs on 443, the port of the https URLs used here.
	 */
	private SocialServer server = new SocialServer();
	private incrediblejack game;

	@Before
	public void start() throws Exception {
		Game.reset();
		server.start(443);
		game = Game.start();
	}

	@After
	public void stop() {
		// The offline test has already stopped and nulled the server, so it is not stopped a
		// second time.
		if (server != null) {
			server.stop();
		}
	}

	// The user's like or follow, made in the browser.
	private static void post(String url) throws IOException {
		HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		// Closing the empty body sends the POST; checking for 200 here makes a refused request
		// fail at this line, not at the later assert.
		connection.getOutputStream().close();
		assertEquals(200, connection.getResponseCode());
	}

	@Test
	public void aLikeAfterBuyFBMarksTheLike() throws IOException {
		incrediblejack.buyFB();
		assertEquals("https://www.facebook.com/ExampleGamePage",
				shadowOf(game).getNextStartedActivity().getDataString());
		post(PAGE);
		assertTrue(incrediblejack.isFB());
	}

	@Test
	public void noLikeLeavesItUnmarked() {
		incrediblejack.buyFB();
		// With no post, the like is not seen.
		assertFalse(incrediblejack.isFB());
	}

	@Test
	public void aFollowSettlesWithTheProgressDialogAndResetClearsBoth() throws IOException {
		incrediblejack.buyTW();
		assertEquals(PROFILE, shadowOf(game).getNextStartedActivity().getDataString());
		// isLiked is set by hand so that resetTWFB has both flags to clear.
		incrediblejack.isLiked = true;
		post(PROFILE);
		// The follow is checked only after updateLoadingProgress2 runs.
		incrediblejack.updateLoadingProgress2(10, 1, 2);
		assertTrue(incrediblejack.isFollow);
		assertTrue(incrediblejack.isTW());
		incrediblejack.resetTWFB();
		assertFalse(incrediblejack.isTW());
		assertFalse(incrediblejack.isFB());
	}

	@Test
	public void noFollowLeavesItUnmarked() {
		incrediblejack.buyTW();
		assertFalse(incrediblejack.isTW());
	}

	@Test
	public void offlineBuyShowsTheConnectionError() {
		// With no server, buyFB has to show the connection error, open nothing and leave the like
		// unmarked.
		stop();
		server = null;
		incrediblejack.buyFB();
		Game.idle();
		assertEquals("No Internet Connection",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(incrediblejack.isFB());
	}
}
