package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The Eagle element of CharacterList.xml.
 */
public class EagleConfig extends CharacterConfig {

	public EagleConfig() {
		super();
	}
}
