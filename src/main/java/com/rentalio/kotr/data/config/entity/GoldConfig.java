package com.rentalio.kotr.data.config.entity;

/**
 * The Gold sprites of GameConfig.xml.
 */
public class GoldConfig extends SpriteConfig {

	public GoldConfig() {
		super();
	}
}
