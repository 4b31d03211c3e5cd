package com.rentalio.kotr.data.config.entity;

/**
 * The Barrier sprites of GameConfig.xml.
 */
public class BarrierConfig extends SpriteConfig {

	public BarrierConfig() {
		super();
	}
}
