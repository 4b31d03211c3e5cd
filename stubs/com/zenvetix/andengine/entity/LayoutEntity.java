// Stand-in for the maker's layout entity: a named entity of a scene layout (Button, Text, Image, ProgressBar or a layer).
package com.zenvetix.andengine.entity;

import org.andengine.entity.IEntity;

public abstract class LayoutEntity {
	private final String mName;
	private boolean mDisabled = false;

	protected LayoutEntity(String name) {
		mName = name;
	}

	public abstract IEntity getEntity();

	public String getName() {
		return mName;
	}

	public void show() {
		getEntity().setVisible(true);
	}

	public void hide() {
		getEntity().setVisible(false);
	}

	public boolean isVisible() {
		return getEntity().isVisible();
	}

	public void setDisable(boolean disable) {
		mDisabled = disable;
	}

	public boolean isDisabled() {
		return mDisabled;
	}
}
