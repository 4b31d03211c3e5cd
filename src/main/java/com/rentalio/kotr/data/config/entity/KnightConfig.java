/*
 * Extends the character config with one more attribute, Hp, parsed to Float. initAttributeListener
 * first lets the parent register its own listeners and then adds the Hp listener on top.
 */
package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;
import com.zenvetix.andengine.config.entity.CharacterConfig;

/**
 * The Knight element of CharacterList.xml: the character attributes plus Hp.
 */
public class KnightConfig extends CharacterConfig {

	private static final String HP = "Hp";

	private Float mHp;

	public KnightConfig() {
		super();
	}

	public Float getHp() {
		return mHp;
	}

	public void setHp(Float value) {
		mHp = value;
	}

	public void setHp(String value) {
		setHp(Float.parseFloat(value));
	}

	@Override
	protected void initAttributeListener() {
		// Keeps whatever listeners CharacterConfig registers; the Hp listener is added after them.
		super.initAttributeListener();

		addAttributeListener(new AttributeListener(HP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((KnightConfig)item).setHp(value);
			}
		});
	}
}
