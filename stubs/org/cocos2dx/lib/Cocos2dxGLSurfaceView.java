// Stand-in for the cocos2d-x engine's GL view: a plain GLSurfaceView with no renderer,
// as the native renderer is not here. It keeps the view and its laid-out size for the game.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.EditText;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public static Cocos2dxGLSurfaceView mainView;
	public static int new_width;
	public static int new_height;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mainView = this;
	}

	// The engine feeds the text field's input to its native part, which is not here.
	public void setTextField(EditText textField) {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		new_width = w;
		new_height = h;
	}
}
