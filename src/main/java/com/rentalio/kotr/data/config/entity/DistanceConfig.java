/*
 * Holds one distance entry, a text Id and a Float Value, filled by two attribute listeners that
 * cast the item to DistanceConfig and call the setters. Both fields stay null until their
 * attribute arrives, and the element has no children.
 */
package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

/**
 * A run of Value meters before a map segment's group, known by Id.
 */
public class DistanceConfig extends ConfigItem {

	private static final String ID = "Id";
	private static final String VALUE = "Value";

	private String mId;
	private Float mValue;

	public DistanceConfig() {
		super();
	}

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		mId = value;
	}

	public Float getValue() {
		return mValue;
	}

	public void setValue(String value) {
		// Float.parseFloat accepts text such as "12.5" or "1e2" but throws NumberFormatException
		// on empty or non-numeric text.
		mValue = Float.parseFloat(value);
	}

	@Override
	protected void initAttributeListener() {

		addAttributeListener(new AttributeListener(ID) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((DistanceConfig)item).setId(value);
			}
		});

		addAttributeListener(new AttributeListener(VALUE) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((DistanceConfig)item).setValue(value);
			}
		});
	}

	@Override
	protected void initChildListener() {

	}
}
