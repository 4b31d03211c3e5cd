// Stand-in for the maker's animation config: the tiled region (File) a character state (State) plays, FrameTime ms per frame.
package com.zenvetix.andengine.config.entity;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

public class AnimationConfig extends ConfigItem {

	private static final String STATE = "State";
	private static final String FILE = "File";
	private static final String FRAME_TIME = "FrameTime";

	private String mState;
	private String mFile;
	private long mFrameTime = 100;

	public AnimationConfig() {
		super();
	}

	/**
	 * The simple name of the state class, e.g. "RunState".
	 */
	public String getState() {
		return mState;
	}

	public String getFile() {
		return mFile;
	}

	public long getFrameTime() {
		return mFrameTime;
	}

	@Override
	protected void initAttributeListener() {

		addAttributeListener(new AttributeListener(STATE) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((AnimationConfig)item).mState = value;
			}
		});

		addAttributeListener(new AttributeListener(FILE) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((AnimationConfig)item).mFile = value;
			}
		});

		addAttributeListener(new AttributeListener(FRAME_TIME) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((AnimationConfig)item).mFrameTime = Long.parseLong(value);
			}
		});
	}

	@Override
	protected void initChildListener() {

	}
}
