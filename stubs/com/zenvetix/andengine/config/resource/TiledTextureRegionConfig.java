// Stand-in for the maker's tiled texture region config: a TextureRegionConfig cut into Columns x Rows tiles.
package com.zenvetix.andengine.config.resource;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

public class TiledTextureRegionConfig extends TextureRegionConfig {

	private static final String COLUMNS = "Columns";
	private static final String ROWS = "Rows";

	private int mColumns = 1;
	private int mRows = 1;

	public TiledTextureRegionConfig() {
		super();
	}

	public int getColumns() {
		return mColumns;
	}

	public int getRows() {
		return mRows;
	}

	@Override
	protected void initAttributeListener() {
		super.initAttributeListener();

		addAttributeListener(new AttributeListener(COLUMNS) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TiledTextureRegionConfig)item).mColumns = Integer.parseInt(value);
			}
		});

		addAttributeListener(new AttributeListener(ROWS) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((TiledTextureRegionConfig)item).mRows = Integer.parseInt(value);
			}
		});
	}
}
