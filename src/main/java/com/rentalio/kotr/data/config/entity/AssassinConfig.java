package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The Assassin element of CharacterList.xml.
 */
public class AssassinConfig extends CharacterConfig {

	public AssassinConfig() {
		super();
	}
}
