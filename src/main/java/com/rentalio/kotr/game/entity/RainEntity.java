package com.rentalio.kotr.game.entity;

import org.andengine.entity.sprite.Sprite;

/**
 * One rain drop: its pooled sprite, its pool type and its step per frame.
 */
public class RainEntity {
	private Sprite s;
	private String type;
	private float speed;

	public RainEntity() {
	}

	public Sprite getS() {
		return s;
	}

	public void setS(Sprite s) {
		this.s = s;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}
}
