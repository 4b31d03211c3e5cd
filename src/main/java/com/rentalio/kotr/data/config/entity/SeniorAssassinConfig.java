/*
 * Adds nothing to CharacterConfig; the separate type only gives this element its own class.
 */
package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The SeniorAssassin element of CharacterList.xml.
 */
public class SeniorAssassinConfig extends CharacterConfig {

	public SeniorAssassinConfig() {
		super();
	}
}
