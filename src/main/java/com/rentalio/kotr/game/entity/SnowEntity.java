package com.rentalio.kotr.game.entity;

import org.andengine.entity.sprite.Sprite;

/**
 * One snow flake: its sprite, its texture type and its step per frame.
 */
public class SnowEntity {
	private Sprite s;
	private String type;
	private float speed;

	public SnowEntity() {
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
