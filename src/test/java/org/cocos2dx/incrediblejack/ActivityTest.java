/*
 * Runs the activity under Robolectric and checks its static hooks: the intro and loading bars, the
 * terms screen, dialogs, links, locale ids, the keyguard flag, screen size, and the lifecycle's
 * effect on analytics and billing. Each test starts from Game.reset and usually from Game.start,
 * calls a hook, then drains the main looper with Game.idle before reading the result. Results are
 * read from views, from intents the activity started, from the latest dialog or from the log. The
 * small helpers read a view's text or visibility, pop the next started intent's URI, or search a
 * tag's log.
 */
package org.cocos2dx.incrediblejack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.chillingo.incrediblejack.android.ajagplay1.R;
import com.chillingo.libterms.TermsDialogActivity;
import com.chillingo.liboffers.OfferSession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(GameRunner.class)
public class ActivityTest {
	/**
	 * Static activity and store state outlives a test in the sandbox, so it is cleared first;
	 * without this, values such as is_iap or mHelper would carry over from an earlier test.
	 */
	@Before
	public void reset() {
		Game.reset();
	}

	/**
	 * The package the app runs under here by default; every market and web store link checked
	 * below has to end with it.
	 */
	private static final String PACKAGE = "com.chillingo.incrediblejack.android.ajagplay1";

	/**
	 * Matches by prefix, so a longer message that starts with the given text also counts; a tag
	 * that logged nothing gives false.
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(message)) {
				return true;
			}
		}
		return false;
	}

	private static String text(incrediblejack game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private static int visibility(incrediblejack game, int id) {
		return game.findViewById(id).getVisibility();
	}

	/**
	 * Each call consumes one started intent, so back-to-back link checks each see their own start.
	 */
	private static Uri nextStarted(incrediblejack game) {
		return shadowOf(game).getNextStartedActivity().getData();
	}

	@Test
	public void startPicksPlayIdsRestoresSaveShowsLayoutAndStartsSessions() {
		File save = new File(Game.DATA, "UserDefault.xml");
		// The save is deleted first so that exists() afterwards proves start wrote it.
		save.delete();
		incrediblejack game = Game.start();

		// Under the default package, is_iap is 1 and the Play coin SKU is chosen; AmazonTest gets
		// 2 under a Kindle package name.
		assertEquals(1, incrediblejack.is_iap);
		assertEquals("com.chillingo.incrediblejack.android.ajagplay.coins1_new_1_v3b", incrediblejack.id_buy_c1);
		assertNotNull(ShadowToast.getLatestToast());
		assertTrue(save.exists());
		assertTrue(game.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertNotNull(incrediblejack.terms);
		assertNotNull(incrediblejack.offerSession);
		assertNotNull(incrediblejack.mHelper);
		assertNotNull(incrediblejack.pd);
		assertEquals(View.VISIBLE, visibility(game, R.id.progressBar1text));
		assertTrue(logged("FlurryAgent", "session started"));
	}

	@Test
	public void restoreLeavesAnExistingFileAlone() throws Exception {
		File save = new File(Game.DATA, "UserDefault.xml");
		Game.DATA.mkdirs();
		// A save that already exists has to survive start byte for byte.
		Files.write(save.toPath(), "<kept/>".getBytes(StandardCharsets.UTF_8));
		Game.start();
		assertEquals("<kept/>", new String(Files.readAllBytes(save.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void introProgressCountsThenHidesOpeningTheTermsOnce() {
		incrediblejack game = Game.start();
		incrediblejack.updateIntroProgress(42);
		// Game.idle runs any UI work queued on the main looper before the view is read.
		Game.idle();
		assertEquals("42%", text(game, R.id.progressBar1text));

		// The returned value matches the screen diagonal in inches: √(320² + 470²) ≈ 568.6 px,
		// divided by 160 dpi, is about 3.55.
		float inches = incrediblejack.hideIntroProgress();
		Game.idle();
		assertEquals(3.55f, inches, 0.01f); // 320 x 470 px at 160 dpi
		assertEquals(View.GONE, visibility(game, R.id.progressBar1text));
		Intent terms = shadowOf(game).getNextStartedActivity();
		assertEquals(TermsDialogActivity.class.getName(), terms.getComponent().getClassName());
		// The first hide starts the terms screen and sets force-reload. The second hide, after
		// unsetForceReload, has to start nothing and leave the flag false, so the terms open only
		// once.
		assertTrue(incrediblejack.forceReload());

		incrediblejack.unsetForceReload();
		incrediblejack.hideIntroProgress();
		Game.idle();
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(incrediblejack.forceReload());
	}

	@Test
	public void noTermsAndTheAgeGate() {
		incrediblejack game = Game.start();
		// After setNoTerms, hiding the intro starts no terms screen and sets no force-reload.
		incrediblejack.setNoTerms();
		incrediblejack.hideIntroProgress();
		Game.idle();
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(incrediblejack.forceReload());

		// isAge follows the most recent age callback: "met" sets it and "not met" clears it.
		game.ageVerificationCriteriaMet();
		assertTrue(incrediblejack.isAge());
		game.ageVerificationCriteriaNotMet();
		assertFalse(incrediblejack.isAge());
	}

	@Test
	public void loadingProgressShowsThenHides() {
		incrediblejack game = Game.start();
		incrediblejack.showLoadingProgress();
		// The second bar and its text are the ones driven here; hiding has to set both to GONE,
		// not just the bar.
		incrediblejack.updateLoadingProgress(30);
		Game.idle();
		assertEquals(View.VISIBLE, visibility(game, R.id.progressBar2));
		assertEquals("30%", text(game, R.id.progressBar2text));
		incrediblejack.hideLoadingProgress();
		Game.idle();
		assertEquals(View.GONE, visibility(game, R.id.progressBar2));
		assertEquals(View.GONE, visibility(game, R.id.progressBar2text));
	}

	@Test
	public void progressDialogShowsTextAndProgress() {
		Game.start();
		incrediblejack.showLoadingProgress2(100, "Loading level");
		// Only the first argument of updateLoadingProgress2 is checked: 55 becomes pd's progress.
		incrediblejack.updateLoadingProgress2(55, 1, 2);
		Game.idle();
		assertTrue(incrediblejack.pd.isShowing());
		assertEquals("Loading level", shadowOf(incrediblejack.pd).getMessage().toString());
		assertEquals(55, incrediblejack.pd.getProgress());
		incrediblejack.hideLoadingProgress2();
		Game.idle();
		assertFalse(incrediblejack.pd.isShowing());
	}

	@Test
	public void offersShowAndHideOverTheActivity() {
		incrediblejack game = Game.start();
		// The offers UI is looked up by OfferSession.UI_TAG on the decor view, so it has to be
		// added to the whole window and removed from it again.
		View decor = game.getWindow().getDecorView();
		incrediblejack.showOffers();
		Game.idle();
		assertNotNull(decor.findViewWithTag(OfferSession.UI_TAG));
		incrediblejack.hideOffers();
		Game.idle();
		assertNull(decor.findViewWithTag(OfferSession.UI_TAG));
	}

	@Test
	public void linksOpenTheirUrlsAndRateFallsBackToTheWebStore() {
		incrediblejack game = Game.start();
		incrediblejack.showEULA("https://example.com/eula");
		assertEquals("https://example.com/eula", nextStarted(game).toString());
		incrediblejack.showPP("https://example.com/pp");
		assertEquals("https://example.com/pp", nextStarted(game).toString());
		incrediblejack.showTOS("https://example.com/tos");
		assertEquals("https://example.com/tos", nextStarted(game).toString());
		incrediblejack.showRate();
		// Without activity checks, any intent counts as started, so the market: URI is what shows
		// up.
		assertEquals("market://details?id=" + PACKAGE, nextStarted(game).toString());

		// no store app: only a browser answers
		String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
		// With checkActivities on, starting an intent that nothing resolves throws. Only the web
		// URL is registered, so the market: start fails and showRate has to fall back to the http
		// store page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		incrediblejack.showRate();
		assertEquals(web, nextStarted(game).toString());
	}

	@Test
	public void rateDialogOkOpensTheStore() {
		incrediblejack game = Game.start();
		incrediblejack.showRateDlg("Rate us?", "OK", "Later");
		Game.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate us?", shadowOf(dialog).getMessage().toString());
		// The positive button opens the same market: page that showRate does.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertEquals("market://details?id=" + PACKAGE, nextStarted(game).toString());
	}

	@Test
	public void exitDialogCancelClosesAndOkFinishesAndEndsTheProcess() {
		incrediblejack game = Game.start();
		// NEUTRAL goes first and has to leave the activity running and the process alive; the loop
		// checks that again before POSITIVE, which has to finish the activity and kill the
		// process.
		int[] buttons = { DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE };
		for (int button : buttons) {
			assertFalse(game.isFinishing());
			assertFalse(ShadowProcess.wasKilled(Process.myPid()));
			incrediblejack.showExitDlg("Quit?", "OK", "Cancel");
			Game.idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			Game.idle();
		}
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void internetErrorDialog() {
		Game.start();
		incrediblejack.showInternetConnectionError();
		Game.idle();
		// The message is fixed text and does not depend on any argument.
		assertEquals("No Internet Connection",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void languageByLocale() {
		Locale before = Locale.getDefault();
		try {
			// Each locale's array index is the expected language id, from English at 0 to zh_CN at
			// 10; for example, Locale.KOREA has to give 7.
			Locale[] locales = { Locale.ENGLISH, Locale.GERMANY, new Locale("fr", "CA"), new Locale("it"),
					new Locale("es"), new Locale("ru"), new Locale("pt", "BR"), Locale.KOREA,
					new Locale("ja"), new Locale("zh", "TW"), new Locale("zh", "CN") };
			for (int id = 0; id < locales.length; id++) {
				Locale.setDefault(locales[id]);
				// The locale's name is the failure message, so a wrong id says which locale
				// failed.
				assertEquals(locales[id].toString(), id, incrediblejack.getLangId());
			}
		} finally {
			// The default locale is JVM-wide, so it is restored even when an assertion fails.
			Locale.setDefault(before);
		}
	}

	@Test
	public void lockScreenIsTracked() {
		ActivityController<incrediblejack> controller = Game.launch().setup();
		KeyguardManager keyguard = (KeyguardManager) controller.get().getSystemService(Context.KEYGUARD_SERVICE);
		// Restricted input mode is what a showing keyguard reports. The pause and resume cycle
		// picks it up, and updateKG reads it again after it is cleared.
		shadowOf(keyguard).setinRestrictedInputMode(true);
		controller.pause().resume();
		assertTrue(incrediblejack.isKG());
		shadowOf(keyguard).setinRestrictedInputMode(false);
		incrediblejack.updateKG();
		assertFalse(incrediblejack.isKG());
		// isKG is set directly so that unsetKG is shown to clear it without involving the
		// keyguard.
		incrediblejack.isKG = true;
		incrediblejack.unsetKG();
		assertFalse(incrediblejack.isKG());
	}

	@Test
	public void screenSizeAndThreadPriority() {
		ActivityController<incrediblejack> controller = Game.launch().setup();
		Game.idle();
		View view = controller.get().findViewById(R.id.game_gl_surfaceview);
		// After setup and idle, the size has to be positive and equal to the surface view's
		// measured size.
		assertTrue(incrediblejack.getNewWidth() > 0);
		assertEquals(view.getWidth(), incrediblejack.getNewWidth());
		assertEquals(view.getHeight(), incrediblejack.getNewHeight());
		incrediblejack.setLowResolution(240, 160);

		controller.pause();
		// Right after pause the thread runs at default priority; after setThreadPrior and an idle
		// it has to be URGENT_DISPLAY.
		assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority(Process.myTid()));
		incrediblejack.setThreadPrior();
		incrediblejack.systemGC();
		Game.idle();
		assertEquals(Process.THREAD_PRIORITY_URGENT_DISPLAY, Process.getThreadPriority(Process.myTid()));
	}

	@Test
	public void stopEndsAnalyticsAndDisposesIdleBilling() {
		// A full lifecycle with no purchase open has to end the Flurry session and release
		// mHelper.
		Game.launch().setup().pause().stop().destroy();
		assertTrue(logged("FlurryAgent", "session ended"));
		assertNull(incrediblejack.mHelper);
	}

	@Test
	public void secondLauncherStartFinishesItself() {
		Game.start();
		ActivityController<incrediblejack> second = Game.launch();
		// A second launcher start that is not the task root has to finish itself during create.
		shadowOf(second.get()).setIsTaskRoot(false);
		second.create();
		assertTrue(second.get().isFinishing());
	}
}
