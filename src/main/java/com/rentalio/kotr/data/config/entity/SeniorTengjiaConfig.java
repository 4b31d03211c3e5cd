package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The SeniorTengjia element of CharacterList.xml.
 */
public class SeniorTengjiaConfig extends CharacterConfig {

	public SeniorTengjiaConfig() {
		super();
	}
}
