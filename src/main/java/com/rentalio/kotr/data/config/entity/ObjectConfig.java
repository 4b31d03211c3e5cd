package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

import java.util.List;

/**
 * A group of things spawned together (GameObjectConfig children), known by Id; Gap is the room in
 * meters the group takes before the next one.
 */
public class ObjectConfig extends ConfigItem {

	private static final String ID = "Id";
	private static final String GAP = "Gap";

	private String mId;
	private Float mGap;

	public ObjectConfig() {
		super();
	}

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		mId = value;
	}

	public Float getGap() {
		return mGap;
	}

	public void setGap(String value) {
		mGap = Float.parseFloat(value);
	}

	/**
	 * A new list on each call, so the caller may sort it.
	 */
	public List<GameObjectConfig> getAllGameObject() {
		return getChildren(GameObjectConfig.class);
	}

	@Override
	protected void initAttributeListener() {

		addAttributeListener(new AttributeListener(ID) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((ObjectConfig)item).setId(value);
			}
		});

		addAttributeListener(new AttributeListener(GAP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((ObjectConfig)item).setGap(value);
			}
		});
	}

	@Override
	protected void initChildListener() {
		addChildListener(GameObjectConfig.class);
	}
}
