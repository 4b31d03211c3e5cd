package com.rentalio.kotr.data.config.entity;

/**
 * The Bucket sprites of GameConfig.xml.
 */
public class BucketConfig extends SpriteConfig {

	public BucketConfig() {
		super();
	}
}
