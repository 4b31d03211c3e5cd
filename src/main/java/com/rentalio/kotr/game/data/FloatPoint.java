package com.rentalio.kotr.game.data;

/**
 * A point with float coordinates, as read from the boss arc paths.
 */
public class FloatPoint {
	private Float x = 0f;
	private Float y = 0f;

	public FloatPoint() {
	}

	public Float getX() {
		return x;
	}

	public void setX(Float x) {
		this.x = x;
	}

	public Float getY() {
		return y;
	}

	public void setY(Float y) {
		this.y = y;
	}
}
