package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The Infantry element of CharacterList.xml.
 */
public class InfantryConfig extends CharacterConfig {

	public InfantryConfig() {
		super();
	}
}
