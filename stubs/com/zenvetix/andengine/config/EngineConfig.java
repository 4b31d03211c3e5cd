// Stand-in for the maker's engine config: screen size, orientation, resolution policy and touch options from config/EngineConfig.xml.
package com.zenvetix.andengine.config;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;
import com.zenvetix.andengine.defs.ResolutionPolicy;

import org.andengine.engine.options.ScreenOrientation;

/**
 * Attributes of the root element: ScreenWidth, ScreenHeight, Orientation (LANDSCAPE),
 * ResolutionPolicy (FILL, RATIO, FIXED or RELATIVE), FullScreen, MultiTouch, TouchInterval (ms).
 * Absent attributes keep the defaults: 800x480 landscape, ratio, full screen, single touch, 0 ms.
 */
public class EngineConfig extends ConfigItem {

	public enum Orientation {
		LANDSCAPE(ScreenOrientation.LANDSCAPE_FIXED);

		private final ScreenOrientation mValue;

		Orientation(ScreenOrientation value) {
			mValue = value;
		}

		public ScreenOrientation getValue() {
			return mValue;
		}
	}

	private int mScreenWidth = 800;
	private int mScreenHeight = 480;
	private Orientation mOrientation = Orientation.LANDSCAPE;
	private ResolutionPolicy.Kind mResolutionPolicy = ResolutionPolicy.Kind.RATIO;
	private boolean mFullScreen = true;
	private boolean mMultiTouch = false;
	private long mTouchInterval = 0;

	public int getScreenWidth() {
		return mScreenWidth;
	}

	public int getScreenHeight() {
		return mScreenHeight;
	}

	public Orientation getScreenOrientation() {
		return mOrientation;
	}

	public ResolutionPolicy.Kind getResolutionPolicy() {
		return mResolutionPolicy;
	}

	public boolean getFullScreen() {
		return mFullScreen;
	}

	public boolean getMultiTouch() {
		return mMultiTouch;
	}

	public long getTouchInterval() {
		return mTouchInterval;
	}

	@Override
	protected void initAttributeListener() {
		addAttributeListener(new AttributeListener("ScreenWidth") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((EngineConfig) item).mScreenWidth = Integer.parseInt(value);
			}
		});
		addAttributeListener(new AttributeListener("ScreenHeight") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((EngineConfig) item).mScreenHeight = Integer.parseInt(value);
			}
		});
		addAttributeListener(new AttributeListener("Orientation") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((EngineConfig) item).mOrientation = Orientation.valueOf(value);
			}
		});
		addAttributeListener(new AttributeListener("ResolutionPolicy") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((EngineConfig) item).mResolutionPolicy = ResolutionPolicy.Kind.valueOf(value);
			}
		});
		addAttributeListener(new AttributeListener("FullScreen") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((EngineConfig) item).mFullScreen = Boolean.parseBoolean(value);
			}
		});
		addAttributeListener(new AttributeListener("MultiTouch") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((EngineConfig) item).mMultiTouch = Boolean.parseBoolean(value);
			}
		});
		addAttributeListener(new AttributeListener("TouchInterval") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((EngineConfig) item).mTouchInterval = Long.parseLong(value);
			}
		});
	}

	@Override
	protected void initChildListener() {
	}
}
