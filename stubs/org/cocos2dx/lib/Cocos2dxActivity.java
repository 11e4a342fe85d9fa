// Stand-in for the cocos2d-x engine's Java activity. The engine itself is native code that is
// not here; this only gives the game's activity the base class and the member it calls.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	// The engine hands the package name to its native part, which is not here.
	protected void setPackageName(String packageName) {
	}
}
