/*
 * Describes one background layer as a tag, a speed and the map it belongs to, filled from a config
 * item's attributes. Each attribute listener is keyed by one attribute name and passes the raw
 * string to the matching setter, and no child item types are registered.
 */
package com.rentalio.kotr.data.config;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

public class BackGroundLayerConfig extends ConfigItem {

	private static final String TAG = "Tag";
	private static final String SPEED = "Speed";
    private static final String MAP = "Map";
	
	private String mTag;
	private Float mSpeed;
    private String mMap;
	
	public BackGroundLayerConfig() {
		super();
	}
	
	public String getTag() {
		return mTag;
	}

	public void setTag(String value) {
		mTag = value;
	}
	
	public Float getSpeed() {
		return mSpeed;
	}

	public void setSpeed(Float value) {
		mSpeed = value;
	}
	
	/**
	 * Float.parseFloat trims surrounding whitespace, throws NumberFormatException for non-numeric
	 * text and throws NullPointerException for null.
	 */
	public void setSpeed(String value) {
		setSpeed(Float.parseFloat(value));
	}

    public String getMap() {
        return mMap;
    }

    public void setMap(String param) { mMap = param;}

	@Override
	protected void initAttributeListener() {
		
		addAttributeListener(new AttributeListener(TAG) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((BackGroundLayerConfig)item).setTag(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(SPEED) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((BackGroundLayerConfig)item).setSpeed(value);
			}			
		});

        // GameConfig.getSeasonBackGroundLayers compares this Map value with a season name using
        // equals, so the two must match exactly, including case.
        addAttributeListener(new AttributeListener(MAP) {
            @Override
            public void setAttribute(ConfigItem item, String value) {
                ((BackGroundLayerConfig)item).setMap(value);
            }
        });
	}

	@Override
	protected void initChildListener() {
		
	}
}
