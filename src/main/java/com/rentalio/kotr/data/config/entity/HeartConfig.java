package com.rentalio.kotr.data.config.entity;

/**
 * The Heart sprites of GameConfig.xml.
 */
public class HeartConfig extends SpriteConfig {

	public HeartConfig() {
		super();
	}
}
