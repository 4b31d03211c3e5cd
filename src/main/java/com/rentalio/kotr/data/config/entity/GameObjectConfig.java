/*
 * Holds one spawn entry. Mid, Mup, FightType and Type are kept as text and Mdistance is parsed to
 * Float, each set by a listener that initAttributeListener registers under its attribute name.
 * SeqNum has no attribute and no listener: it starts at 0 and changes only when a caller sets it
 * after loading. The Float setter overload lets a caller store a computed distance without going
 * through text.
 */
package com.rentalio.kotr.data.config.entity;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

/**
 * One thing to spawn: Mid names it (Infantry, Gold, Barrier, Stone, ...), Mdistance is its place
 * in meters from the start of its group, Mup an optional y, FightType and Type the boss fight.
 * The spawner numbers the groups through SeqNum.
 */
public class GameObjectConfig extends ConfigItem {

	private static final String MID = "Mid";
	private static final String MDISTANCE = "Mdistance";
	private static final String MUP = "Mup";
	private static final String FIGHT_TYPE = "FightType";
	private static final String TYPE = "Type";

	private String mMid;
	/**
	 * Null until Mdistance is set, so callers that unbox it for arithmetic need the attribute
	 * present.
	 */
	private Float mMdistance;
	private String mMup;
	private String mFightType;
	private String mType;
	/**
	 * Primitive int, so it reads 0 rather than null when never set.
	 */
	private int mSeqNum;

	public GameObjectConfig() {
		super();
	}

	public String getMid() {
		return mMid;
	}

	public void setMid(String value) {
		mMid = value;
	}

	public Float getMdistance() {
		return mMdistance;
	}

	/**
	 * The String overload below parses its text and calls this one, so there is a single place
	 * that stores the value.
	 */
	public void setMdistance(Float value) {
		mMdistance = value;
	}

	public void setMdistance(String value) {
		setMdistance(Float.parseFloat(value));
	}

	public String getMup() {
		return mMup;
	}

	public void setMup(String value) {
		mMup = value;
	}

	public String getFightType() {
		return mFightType;
	}

	public void setFightType(String value) {
		mFightType = value;
	}

	public String getType() {
		return mType;
	}

	public void setType(String value) {
		mType = value;
	}

	public int getSeqNum() {
		return mSeqNum;
	}

	public void setSeqNum(int value) {
		mSeqNum = value;
	}

	@Override
	protected void initAttributeListener() {

		addAttributeListener(new AttributeListener(MID) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameObjectConfig)item).setMid(value);
			}
		});

		// Resolves to the String overload because value is a String; the text is parsed there.
		addAttributeListener(new AttributeListener(MDISTANCE) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameObjectConfig)item).setMdistance(value);
			}
		});

		addAttributeListener(new AttributeListener(MUP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameObjectConfig)item).setMup(value);
			}
		});

		addAttributeListener(new AttributeListener(FIGHT_TYPE) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameObjectConfig)item).setFightType(value);
			}
		});

		addAttributeListener(new AttributeListener(TYPE) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameObjectConfig)item).setType(value);
			}
		});
	}

	@Override
	protected void initChildListener() {

	}
}
