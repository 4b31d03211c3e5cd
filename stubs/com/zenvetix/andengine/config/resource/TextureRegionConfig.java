// Stand-in for the maker's texture region config: Id, File (asset path) and the region X, Y, Width, Height on it.
package com.zenvetix.andengine.config.resource;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

/**
 * Width and Height stay null when absent: the region is then the whole image.
 */
public class TextureRegionConfig extends ConfigItem {

	private static final String ID = "Id";
	private static final String FILE = "File";
	private static final String X = "X";
	private static final String Y = "Y";
	private static final String WIDTH = "Width";
	private static final String HEIGHT = "Height";

	private String mId;
	private String mFile;
	private int mX;
	private int mY;
	private Integer mWidth;
	private Integer mHeight;

	public TextureRegionConfig() {
		super();
	}

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		mId = value;
	}

	public String getFile() {
		return mFile;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public Integer getWidth() {
		return mWidth;
	}

	public Integer getHeight() {
		return mHeight;
	}

	@Override
	protected void initAttributeListener() {

		addAttributeListener(new AttributeListener(ID) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TextureRegionConfig)item).mId = value;
			}
		});

		addAttributeListener(new AttributeListener(FILE) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TextureRegionConfig)item).mFile = value;
			}
		});

		addAttributeListener(new AttributeListener(X) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TextureRegionConfig)item).mX = Integer.parseInt(value);
			}
		});

		addAttributeListener(new AttributeListener(Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TextureRegionConfig)item).mY = Integer.parseInt(value);
			}
		});

		addAttributeListener(new AttributeListener(WIDTH) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TextureRegionConfig)item).mWidth = Integer.parseInt(value);
			}
		});

		addAttributeListener(new AttributeListener(HEIGHT) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TextureRegionConfig)item).mHeight = Integer.parseInt(value);
			}
		});
	}

	@Override
	protected void initChildListener() {

	}
}
