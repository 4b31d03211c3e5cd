/*
 * Adds nothing to CharacterConfig; the separate type only gives this element its own class.
 */
package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The SeniorInfantry element of CharacterList.xml.
 */
public class SeniorInfantryConfig extends CharacterConfig {

	public SeniorInfantryConfig() {
		super();
	}
}
