// Stand-in for the game engine: a font texts are measured and drawn with.
package org.andengine.opengl.font;

import android.graphics.Paint;

public interface IFont {

	public Paint getPaint();

	public float getLineHeight();
}
