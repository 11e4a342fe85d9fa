/*
 * It asserts nothing and skips Game.reset; it only prints, so a failure shows up as an exception.
 */
package org.cocos2dx.incrediblejack;

import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The README's start: Android's part under Robolectric. It makes the app's data folder as an
// install does, launches the activity from the launcher (create, start, resume), prints its log,
// then what it shows: the toast, the restored data folder and the layout's views.
@RunWith(GameRunner.class)
public class Start {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		// The steps are spelled out instead of using setup(), and postCreate is left out.
		incrediblejack game = Game.launch().create().start().resume().visible().get();
		Game.idle();
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("Data folder " + Game.DATA + ": " + Arrays.toString(Game.DATA.list()));
		// The first child of android.R.id.content is the root of the layout the activity set.
		ViewGroup layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			System.out.println("View: " + layout.getChildAt(i));
		}
	}
}
