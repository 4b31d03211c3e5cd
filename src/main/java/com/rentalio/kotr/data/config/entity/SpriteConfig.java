package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.base.ConfigItem;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.config.resource.TiledTextureRegionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of sprite regions in GameConfig.xml, plain and tiled, each kept in document order.
 */
public class SpriteConfig extends ConfigItem {

	public SpriteConfig() {
		super();
	}

	/**
	 * Only the plain regions: a TiledTextureRegionConfig is a TextureRegionConfig too, so the
	 * class is compared exactly.
	 */
	public List<TextureRegionConfig> getTextureRegionConfig() {
		List<TextureRegionConfig> regions = new ArrayList<TextureRegionConfig>();
		for (TextureRegionConfig trc : getChildren(TextureRegionConfig.class)) {
			if (trc.getClass() == TextureRegionConfig.class) {
				regions.add(trc);
			}
		}
		return regions;
	}

	public List<TiledTextureRegionConfig> getTiledTextureRegionConfig() {
		return getChildren(TiledTextureRegionConfig.class);
	}

	@Override
	protected void initAttributeListener() {

	}

	@Override
	protected void initChildListener() {
		addChildListener(TextureRegionConfig.class);
		addChildListener(TiledTextureRegionConfig.class);
	}
}
