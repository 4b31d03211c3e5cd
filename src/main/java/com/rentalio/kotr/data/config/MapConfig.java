/*
 * Holds one map's attributes as read from its config element. initAttributeListener registers one
 * listener per attribute name; each listener casts the item it is handed to MapConfig and passes
 * the raw string to the matching setter. Map, IsLoop, RandomObject and InsertObject are kept as
 * the text given. LoopTimes, MinGap, MaxGap and ReduceTimes are parsed to Integer at the moment
 * they are set. Every field stays null until its attribute is handed over, and the element has no
 * children.
 */
package com.rentalio.kotr.data.config;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

/**
 * A map file's root. Map lists the fixed segments as "distanceId,objectId;..."; with IsLoop "true"
 * LoopTimes groups picked from RandomObject follow, with InsertObject ("n:ids;...") put in and
 * gaps from MinGap to MaxGap that shrink every ReduceTimes groups.
 */
public class MapConfig extends ConfigItem {

	/**
	 * Attribute names the listeners below are keyed on, one per field.
	 */
	private static final String MAP = "Map";
	private static final String IS_LOOP = "IsLoop";
	private static final String LOOP_TIMES = "LoopTimes";
	private static final String RANDOM_OBJECT = "RandomObject";
	private static final String INSERT_OBJECT = "InsertObject";
	private static final String MIN_GAP = "MinGap";
	private static final String MAX_GAP = "MaxGap";
	private static final String REDUCE_TIMES = "ReduceTimes";

	private String mMap;
	/**
	 * Kept as the raw text; nothing in this class turns it into a boolean.
	 */
	private String mIsLoop;
	/**
	 * Boxed, so an attribute that never arrives reads back as null, and a caller unboxing it to
	 * int gets a NullPointerException.
	 */
	private Integer mLoopTimes;
	private String mRandomObject;
	private String mInsertObject;
	private Integer mMinGap;
	private Integer mMaxGap;
	private Integer mReduceTimes;

	public MapConfig() {
		super();
	}

	public String getMap() {
		return mMap;
	}

	public void setMap(String value) {
		mMap = value;
	}

	public String getIsLoop() {
		return mIsLoop;
	}

	public void setIsLoop(String value) {
		mIsLoop = value;
	}

	public Integer getLoopTimes() {
		return mLoopTimes;
	}

	public void setLoopTimes(String value) {
		// Integer.parseInt throws NumberFormatException on text such as "3.5", " 3" or an empty
		// string, so the value must be a plain decimal integer like "12".
		mLoopTimes = Integer.parseInt(value);
	}

	public String getRandomObject() {
		return mRandomObject;
	}

	public void setRandomObject(String value) {
		mRandomObject = value;
	}

	public String getInsertObject() {
		return mInsertObject;
	}

	public void setInsertObject(String value) {
		mInsertObject = value;
	}

	public Integer getMinGap() {
		return mMinGap;
	}

	public void setMinGap(String value) {
		// Parsed the same way as LoopTimes; non-integer text throws before the field changes.
		mMinGap = Integer.parseInt(value);
	}

	public Integer getMaxGap() {
		return mMaxGap;
	}

	public void setMaxGap(String value) {
		mMaxGap = Integer.parseInt(value);
	}

	public Integer getReduceTimes() {
		return mReduceTimes;
	}

	public void setReduceTimes(String value) {
		mReduceTimes = Integer.parseInt(value);
	}

	@Override
	protected void initAttributeListener() {

		// Each anonymous listener casts the item to MapConfig, so handing it any other ConfigItem
		// type throws ClassCastException.
		addAttributeListener(new AttributeListener(MAP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setMap(value);
			}
		});

		addAttributeListener(new AttributeListener(IS_LOOP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setIsLoop(value);
			}
		});

		addAttributeListener(new AttributeListener(LOOP_TIMES) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setLoopTimes(value);
			}
		});

		addAttributeListener(new AttributeListener(RANDOM_OBJECT) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setRandomObject(value);
			}
		});

		addAttributeListener(new AttributeListener(INSERT_OBJECT) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setInsertObject(value);
			}
		});

		addAttributeListener(new AttributeListener(MIN_GAP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setMinGap(value);
			}
		});

		addAttributeListener(new AttributeListener(MAX_GAP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setMaxGap(value);
			}
		});

		addAttributeListener(new AttributeListener(REDUCE_TIMES) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((MapConfig)item).setReduceTimes(value);
			}
		});
	}

	/**
	 * Empty: a map element has no child items to collect.
	 */
	@Override
	protected void initChildListener() {

	}
}
