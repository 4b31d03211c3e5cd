package com.rentalio.kotr.data.config.entity;

/**
 * The Power sprites of GameConfig.xml.
 */
public class PowerConfig extends SpriteConfig {

	public PowerConfig() {
		super();
	}
}
