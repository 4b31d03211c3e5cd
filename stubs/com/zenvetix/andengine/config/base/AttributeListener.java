// Stand-in for the maker's config attribute listener: sets one named XML attribute on a ConfigItem.
package com.zenvetix.andengine.config.base;

public abstract class AttributeListener {

	private final String mAttributeName;

	public AttributeListener(String attributeName) {
		mAttributeName = attributeName;
	}

	public String getAttributeName() {
		return mAttributeName;
	}

	public abstract void setAttribute(ConfigItem item, String value);
}
