/*
 * Holds game tuning values, which arrive as string attributes and are parsed into floats, plus
 * child items for background layers, weather and six sprite kinds. Attribute listeners route each
 * named attribute to its String setter, which parses and stores the value, and child listeners
 * register the child classes that are accepted. The child accessors call getChildren by class on
 * each use instead of caching the result.
 */
package com.rentalio.kotr.data.config;

import com.rentalio.kotr.data.config.entity.BarrierConfig;
import com.rentalio.kotr.data.config.entity.BucketConfig;
import com.rentalio.kotr.data.config.entity.GoldConfig;
import com.rentalio.kotr.data.config.entity.HeartConfig;
import com.rentalio.kotr.data.config.entity.PowerConfig;
import com.rentalio.kotr.data.config.entity.RockConfig;
import com.rentalio.kotr.data.config.entity.SpriteConfig;
import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;

import java.util.ArrayList;
import java.util.List;

public class GameConfig extends ConfigItem {

	/**
	 * These are the attribute names given to the listeners in initAttributeListener, and renaming
	 * one changes which attribute feeds the matching field.
	 */
	private static final String SPEED = "Speed";
	private static final String FLY = "Fly";
	private static final String JUMP = "Jump";
	private static final String JUMP_SPEED = "JumpSpeed";
	private static final String ON_PRESS_DOWN_SPEED = "OnPressDownSpeed";
	private static final String DOWN_SPEED = "DownSpeed";
	private static final String GRAVITY = "Gravity";
	private static final String STAY_TIME = "StayTime";
	private static final String KNIGHT_Y = "KnightY";
	private static final String SWORDMAN_Y = "SwordManY";
	private static final String BARRIER_Y = "BarrierY";
	private static final String GOLD_Y = "GoldY";
	private static final String STONE_Y = "StoneY";
	private static final String HOLE_Y = "HoleY";
	
	private static final String BARRIER_INITIAL_X = "BarrierInitialX";
	private static final String BARRIER_END_X = "BarrierEndX";
	
	/**
	 * The fields are boxed, so each stays null until its setter runs, and unboxing a null getter
	 * result into a float throws NullPointerException.
	 */
	private Float mSpeed;
	private Float mFly;
	private Float mJump;
	private Float mJumpSpeed;
	private Float mOnPressDownSpeed;
	private Float mDownSpeed;
	private Float mGravity;
	private Float mStayTime;
	private Float mKnightY;
	private Float mSwordManY;
	private Float mBarrierY;
	private Float mGoldY;
	private Float mStoneY;
	private Float mHoleY;
	
	private Float mBarrierInitialX;
	private Float mBarrierEndX;
	
	public GameConfig() {
		super();
	}
	
	public Float getSpeed() {
		return mSpeed;
	}

	public void setSpeed(Float value) {
		mSpeed = value;
	}
	
	/**
	 * Float.parseFloat trims whitespace and throws NumberFormatException for non-numeric text, so
	 * "2.5 " becomes 2.5f while "fast" throws. Every String setter below works the same way.
	 */
	public void setSpeed(String value) {
		setSpeed(Float.parseFloat(value));
	}
	
	public Float getFly() {
		return mFly;
	}

	public void setFly(Float value) {
		mFly = value;
	}
	
	public void setFly(String value) {
		setFly(Float.parseFloat(value));
	}
	
	public Float getJump() {
		return mJump;
	}

	public void setJump(Float value) {
		mJump = value;
	}
	
	public void setJump(String value) {
		setJump(Float.parseFloat(value));
	}
	
	public Float getJumpSpeed() {
		return mJumpSpeed;
	}

	public void setJumpSpeed(Float value) {
		mJumpSpeed = value;
	}
	
	public void setJumpSpeed(String value) {
		setJumpSpeed(Float.parseFloat(value));
	}
	
	public Float getOnPressDownSpeed() {
		return mOnPressDownSpeed;
	}

	public void setOnPressDownSpeed(Float value) {
		mOnPressDownSpeed = value;
	}
	
	public void setOnPressDownSpeed(String value) {
		setOnPressDownSpeed(Float.parseFloat(value));
	}
	
	public Float getDownSpeed() {
		return mDownSpeed;
	}

	public void setDownSpeed(Float value) {
		mDownSpeed = value;
	}
	
	public void setDownSpeed(String value) {
		setDownSpeed(Float.parseFloat(value));
	}
	
	public Float getGravity() {
		return mGravity;
	}

	public void setGravity(Float value) {
		mGravity = value;
	}
	
	public void setGravity(String value) {
		setGravity(Float.parseFloat(value));
	}
	
	public Float getStayTime() {
		return mStayTime;
	}

	public void setStayTime(Float value) {
		mStayTime = value;
	}
	
	public void setStayTime(String value) {
		setStayTime(Float.parseFloat(value));
	}
	
	public Float getKnightY() {
		return mKnightY;
	}

	public void setKnightY(Float value) {
		mKnightY = value;
	}
	
	public void setKnightY(String value) {
		setKnightY(Float.parseFloat(value));
	}
	
	public Float getSwordManY() {
		return mSwordManY;
	}

	public void setSwordManY(Float value) {
		mSwordManY = value;
	}
	
	public void setSwordManY(String value) {
		setSwordManY(Float.parseFloat(value));
	}
	
	public Float getBarrierY() {
		return mBarrierY;
	}

	public void setBarrierY(Float value) {
		mBarrierY = value;
	}
	
	public void setBarrierY(String value) {
		setBarrierY(Float.parseFloat(value));
	}
	
	public Float getGoldY() {
		return mGoldY;
	}

	public void setGoldY(Float value) {
		mGoldY = value;
	}
	
	public void setGoldY(String value) {
		setGoldY(Float.parseFloat(value));
	}
	
	public Float getStoneY() {
		return mStoneY;
	}

	public void setStoneY(Float value) {
		mStoneY = value;
	}
	
	public void setStoneY(String value) {
		setStoneY(Float.parseFloat(value));
	}
	
	public Float getHoleY() {
		return mHoleY;
	}

	public void setHoleY(Float value) {
		mHoleY = value;
	}
	
	public void setHoleY(String value) {
		setHoleY(Float.parseFloat(value));
	}
	
	public Float getBarrierInitialX() {
		return mBarrierInitialX;
	}

	public void setBarrierInitialX(Float value) {
		mBarrierInitialX = value;
	}
	
	public void setBarrierInitialX(String value) {
		setBarrierInitialX(Float.parseFloat(value));
	}
	
	public Float getBarrierEndX() {
		return mBarrierEndX;
	}

	public void setBarrierEndX(Float value) {
		mBarrierEndX = value;
	}
	
	public void setBarrierEndX(String value) {
		setBarrierEndX(Float.parseFloat(value));
	}

	public ArrayList<BackGroundLayerConfig> getAllBackGroundLayers() {
		// Returns every layer whatever its map, and getSeasonBackGroundLayers does the filtering
		// by season.
		return getChildren(BackGroundLayerConfig.class);
	}

	/**
	 * Keeps the layers whose Map equals season, in the order getAllBackGroundLayers gives them.
	 * For layers with maps Spring, Winter and Spring and the season "Spring", the first and third
	 * are returned, and an unknown season gives an empty list.
	 */
	public List<BackGroundLayerConfig> getSeasonBackGroundLayers(String season) {

		List<BackGroundLayerConfig> allBgLayers = this.getAllBackGroundLayers();
		// A new list is built on each call, so callers may keep or change it.
		List<BackGroundLayerConfig> seasonLayers = new ArrayList<>();
		for (int i = 0; i < allBgLayers.size(); i++) {

			BackGroundLayerConfig bgconfig = allBgLayers.get(i);
			// Calling equals on season means a layer with a null map is skipped, while a null
			// season throws NullPointerException.
			if(season.equals(bgconfig.getMap()))
				seasonLayers.add(bgconfig);
		}

		return seasonLayers;
	}

	public WeatherConfig getWeatherConfig() {
		// Only the first weather child is used, and if there is none, get(0) on the empty list
		// throws IndexOutOfBoundsException.
		return getChildren(WeatherConfig.class).get(0);
	}

	/**
	 * Returns one config of each sprite kind in a fixed order: barrier, rock, bucket, gold, heart,
	 * power. This order differs from the registration order in initChildListener. Each getter
	 * throws when its kind is absent, so this call needs all six kinds to be present.
	 */
	public ArrayList<SpriteConfig> getAllSpriteConfigs() {

		ArrayList<SpriteConfig> array = new ArrayList<>();
		array.add(getBarrierConfig());
		array.add(getRockConfig());
		array.add(getBucketConfig());
		array.add(getGoldConfig());
		array.add(getHeartConfig());
		array.add(getPowerConfig());

		return array;
	}

	/**
	 * Like getWeatherConfig, each of these getters takes the first child of its class and throws
	 * IndexOutOfBoundsException when there is none.
	 */
	public BarrierConfig getBarrierConfig() { return getChildren(BarrierConfig.class).get(0);}

	public RockConfig getRockConfig() { return getChildren(RockConfig.class).get(0);}

	public BucketConfig getBucketConfig() { return getChildren(BucketConfig.class).get(0);}

	public GoldConfig getGoldConfig() { return getChildren(GoldConfig.class).get(0);}

	public HeartConfig getHeartConfig() { return getChildren(HeartConfig.class).get(0);}

	public PowerConfig getPowerConfig() { return getChildren(PowerConfig.class).get(0);}

	/**
	 * Each listener is keyed by one attribute name. It receives the item and its raw string, casts
	 * the item to GameConfig and calls the String setter, so a malformed number throws inside
	 * setAttribute.
	 */
	@Override
	protected void initAttributeListener() {
		
		addAttributeListener(new AttributeListener(SPEED) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setSpeed(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(FLY) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setFly(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(JUMP) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setJump(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(JUMP_SPEED) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setJumpSpeed(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(ON_PRESS_DOWN_SPEED) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setOnPressDownSpeed(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(DOWN_SPEED) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setDownSpeed(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(GRAVITY) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setGravity(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(STAY_TIME) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setStayTime(value);
			}			
		});
		
		addAttributeListener(new AttributeListener(KNIGHT_Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setKnightY(value);
			}
		});
		
		addAttributeListener(new AttributeListener(SWORDMAN_Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setSwordManY(value);
			}
		});
		
		addAttributeListener(new AttributeListener(BARRIER_Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setBarrierY(value);
			}
		});
		
		addAttributeListener(new AttributeListener(GOLD_Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setGoldY(value);
			}
		});
		
		addAttributeListener(new AttributeListener(STONE_Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setStoneY(value);
			}
		});
		
		addAttributeListener(new AttributeListener(HOLE_Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setHoleY(value);
			}
		});
		
		addAttributeListener(new AttributeListener(BARRIER_INITIAL_X) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setBarrierInitialX(value);
			}
		});
		
		addAttributeListener(new AttributeListener(BARRIER_END_X) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((GameConfig)item).setBarrierEndX(value);
			}
		});
	}

	/**
	 * Registers the child classes this item accepts, and the accessors above look children up by
	 * these same classes.
	 */
	@Override
	protected void initChildListener() {

		addChildListener(BackGroundLayerConfig.class);
		addChildListener(WeatherConfig.class);
		addChildListener(BarrierConfig.class);
        addChildListener(RockConfig.class);
        addChildListener(BucketConfig.class);
        addChildListener(GoldConfig.class);
        addChildListener(PowerConfig.class);
        addChildListener(HeartConfig.class);
	}
}
