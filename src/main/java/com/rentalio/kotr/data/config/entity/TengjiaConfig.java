package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The Tengjia element of CharacterList.xml.
 */
public class TengjiaConfig extends CharacterConfig {

	public TengjiaConfig() {
		super();
	}
}
