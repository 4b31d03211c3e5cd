package com.rentalio.kotr.data.config.entity;

/**
 * The Rock sprites of GameConfig.xml.
 */
public class RockConfig extends SpriteConfig {

	public RockConfig() {
		super();
	}
}
