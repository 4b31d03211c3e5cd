package com.rentalio.kotr.data.config;

import com.zenvetix.andengine.config.base.ConfigItem;

/**
 * The weather element of GameConfig.xml. It carries nothing the game reads.
 */
public class WeatherConfig extends ConfigItem {

	public WeatherConfig() {
		super();
	}

	@Override
	protected void initAttributeListener() {

	}

	@Override
	protected void initChildListener() {

	}
}
