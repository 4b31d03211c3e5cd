// Stand-in for the game engine: a font as an android.graphics.Paint (typeface, size, colour).
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {

	private final Paint mPaint;

	public Font(Typeface pTypeface, float pSize, int pColor) {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setColor(pColor);
	}

	@Override
	public Paint getPaint() {
		return mPaint;
	}

	@Override
	public float getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
