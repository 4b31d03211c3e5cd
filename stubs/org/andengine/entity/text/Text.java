// Stand-in for the game engine: a string drawn with a font; its size is the measured text.
package org.andengine.entity.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

	private final IFont mFont;
	private CharSequence mText = "";

	/**
	 * pCharactersMaximum is not enforced: a text takes strings of any length.
	 */
	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, null);
		mFont = pFont;
		setText(pText);
	}

	public IFont getFont() {
		return mFont;
	}

	public CharSequence getText() {
		return mText;
	}

	/**
	 * Replaces the string and measures it: width of the widest line, height of the lines.
	 */
	public void setText(CharSequence pText) {
		mText = pText == null ? "" : pText;
		String[] lines = mText.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, mFont.getPaint().measureText(line));
		}
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}

	/**
	 * The font's colour times the entity's colour and alpha.
	 */
	@Override
	protected void drawSelf(Canvas pCanvas) {
		Paint paint = new Paint(mFont.getPaint());
		int color = paint.getColor();
		paint.setColor(Color.argb(channel(Color.alpha(color), mAlpha), channel(Color.red(color), mRed),
				channel(Color.green(color), mGreen), channel(Color.blue(color), mBlue)));
		float y = -paint.getFontMetrics().ascent;
		for (String line : mText.toString().split("\n", -1)) {
			pCanvas.drawText(line, 0, y, paint);
			y += mFont.getLineHeight();
		}
	}

	private static int channel(int pValue, float pFactor) {
		return Math.round(pValue * Math.max(0, Math.min(1, pFactor)));
	}
}
