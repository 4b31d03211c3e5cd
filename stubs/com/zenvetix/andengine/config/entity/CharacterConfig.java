// Stand-in for the maker's character config: Name, Class, X, Y, BodyWidth, Offset, its texture regions and animations.
package com.zenvetix.andengine.config.entity;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.config.resource.TiledTextureRegionConfig;
import com.zenvetix.andengine.entity.Character;
import com.zenvetix.andengine.entity.EntityManager;

import java.util.ArrayList;

/**
 * Subclasses that add attributes or children call super.initAttributeListener() and
 * super.initChildListener() first.
 */
public class CharacterConfig extends ConfigItem {

	private static final String NAME = "Name";
	private static final String CLASS = "Class";
	private static final String X = "X";
	private static final String Y = "Y";
	private static final String BODY_WIDTH = "BodyWidth";
	private static final String OFFSET = "Offset";

	private String mName;
	private String mClassName;
	private float mX;
	private float mY;
	private int mBodyWidth;
	private int mOffset;

	public CharacterConfig() {
		super();
	}

	public String getName() {
		return mName;
	}

	/**
	 * The fully qualified name of the Character subclass create builds.
	 */
	public String getClassName() {
		return mClassName;
	}

	public float getX() {
		return mX;
	}

	public void setX(float value) {
		mX = value;
	}

	public float getY() {
		return mY;
	}

	public void setY(float value) {
		mY = value;
	}

	/**
	 * The width of the hit box, in px.
	 */
	public int getBodyWidth() {
		return mBodyWidth;
	}

	/**
	 * The left inset of the hit box in the sprite, in px.
	 */
	public int getOffset() {
		return mOffset;
	}

	/**
	 * All region children, tiled ones included, in document order.
	 */
	public ArrayList<TextureRegionConfig> getAllTextureRegionConfig() {
		return getChildren(TextureRegionConfig.class);
	}

	public ArrayList<AnimationConfig> getAllAnimationConfig() {
		return getChildren(AnimationConfig.class);
	}

	/**
	 * A new character of the Class attribute, built from this config and not attached: its root
	 * entity at X/Y, a sprite per animation (regions found by file, so any scene can create it),
	 * the first registered state entered.
	 */
	public Character create(EntityManager entityManager) {
		try {
			Character character = (Character)Class.forName(mClassName).getDeclaredConstructor().newInstance();
			character.build(this);
			return character;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create character " + mClassName, e);
		}
	}

	@Override
	protected void initAttributeListener() {

		addAttributeListener(new AttributeListener(NAME) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((CharacterConfig)item).mName = value;
			}
		});

		addAttributeListener(new AttributeListener(CLASS) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((CharacterConfig)item).mClassName = value;
			}
		});

		addAttributeListener(new AttributeListener(X) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((CharacterConfig)item).setX(Float.parseFloat(value));
			}
		});

		addAttributeListener(new AttributeListener(Y) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((CharacterConfig)item).setY(Float.parseFloat(value));
			}
		});

		addAttributeListener(new AttributeListener(BODY_WIDTH) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((CharacterConfig)item).mBodyWidth = Integer.parseInt(value);
			}
		});

		addAttributeListener(new AttributeListener(OFFSET) {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((CharacterConfig)item).mOffset = Integer.parseInt(value);
			}
		});
	}

	@Override
	protected void initChildListener() {
		addChildListener(TextureRegionConfig.class);
		addChildListener(TiledTextureRegionConfig.class);
		addChildListener(AnimationConfig.class);
	}
}
