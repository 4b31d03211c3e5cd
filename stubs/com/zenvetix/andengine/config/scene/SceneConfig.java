// Stand-in for the maker's scene layout: assets/scene/<SceneClass>.xml with its layers, textures, fonts and named entities.
package com.zenvetix.andengine.config.scene;

import android.graphics.Color;

import com.zenvetix.andengine.config.base.AttributeListener;
import com.zenvetix.andengine.config.base.ConfigItem;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.config.resource.TiledTextureRegionConfig;

import java.util.ArrayList;

/**
 * Root attribute Layers (the number of layers Layer0..Layer(N-1)); children TextureRegionConfig,
 * TiledTextureRegionConfig, FontConfig, ImageConfig, ButtonConfig, TextConfig, ProgressBarConfig.
 */
public class SceneConfig extends ConfigItem {

	private int mLayers = 0;

	public int getLayers() {
		return mLayers;
	}

	/**
	 * Every child, in document order.
	 */
	public ArrayList<ConfigItem> getAllChildren() {
		return getChildren(ConfigItem.class);
	}

	@Override
	protected void initAttributeListener() {
		addAttributeListener(new AttributeListener("Layers") {
			@Override
			public void setAttribute(ConfigItem item, String value) {
				((SceneConfig) item).mLayers = Integer.parseInt(value);
			}
		});
	}

	@Override
	protected void initChildListener() {
		addChildListener(TextureRegionConfig.class);
		addChildListener(TiledTextureRegionConfig.class);
		addChildListener(FontConfig.class);
		addChildListener(ImageConfig.class);
		addChildListener(ButtonConfig.class);
		addChildListener(TextConfig.class);
		addChildListener(ProgressBarConfig.class);
	}

	/**
	 * Id, File (asset path of a .ttf), Size (px), Color (#RRGGBB or #AARRGGBB, default white).
	 */
	public static class FontConfig extends ConfigItem {
		private String mId;
		private String mFile;
		private float mSize = 28;
		private int mColor = Color.WHITE;

		public String getId() {
			return mId;
		}

		public String getFile() {
			return mFile;
		}

		public float getSize() {
			return mSize;
		}

		public int getColor() {
			return mColor;
		}

		@Override
		protected void initAttributeListener() {
			addAttributeListener(new AttributeListener("Id") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((FontConfig) item).mId = value;
				}
			});
			addAttributeListener(new AttributeListener("File") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((FontConfig) item).mFile = value;
				}
			});
			addAttributeListener(new AttributeListener("Size") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((FontConfig) item).mSize = Float.parseFloat(value);
				}
			});
			addAttributeListener(new AttributeListener("Color") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((FontConfig) item).mColor = Color.parseColor(value);
				}
			});
		}

		@Override
		protected void initChildListener() {
		}
	}

	/**
	 * A named entity: Name, X, Y (top-left), Layer (index), Visible (default true).
	 */
	public abstract static class EntityConfig extends ConfigItem {
		private String mName;
		private float mX;
		private float mY;
		private int mLayer;
		private boolean mVisible = true;

		public String getName() {
			return mName;
		}

		public float getX() {
			return mX;
		}

		public float getY() {
			return mY;
		}

		public int getLayer() {
			return mLayer;
		}

		public boolean getVisible() {
			return mVisible;
		}

		@Override
		protected void initAttributeListener() {
			addAttributeListener(new AttributeListener("Name") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((EntityConfig) item).mName = value;
				}
			});
			addAttributeListener(new AttributeListener("X") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((EntityConfig) item).mX = Float.parseFloat(value);
				}
			});
			addAttributeListener(new AttributeListener("Y") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((EntityConfig) item).mY = Float.parseFloat(value);
				}
			});
			addAttributeListener(new AttributeListener("Layer") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((EntityConfig) item).mLayer = Integer.parseInt(value);
				}
			});
			addAttributeListener(new AttributeListener("Visible") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((EntityConfig) item).mVisible = Boolean.parseBoolean(value);
				}
			});
		}

		@Override
		protected void initChildListener() {
		}
	}

	/**
	 * Texture: the id of a region declared in the same file.
	 */
	public static class ImageConfig extends EntityConfig {
		private String mTexture;

		public String getTexture() {
			return mTexture;
		}

		@Override
		protected void initAttributeListener() {
			super.initAttributeListener();
			addAttributeListener(new AttributeListener("Texture") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((ImageConfig) item).mTexture = value;
				}
			});
		}
	}

	public static class ProgressBarConfig extends ImageConfig {
	}

	/**
	 * PressedTexture and DisabledTexture are optional; Event is what the owning scene's onEvent
	 * gets on a click.
	 */
	public static class ButtonConfig extends ImageConfig {
		private String mPressedTexture;
		private String mDisabledTexture;
		private String mEvent;

		public String getPressedTexture() {
			return mPressedTexture;
		}

		public String getDisabledTexture() {
			return mDisabledTexture;
		}

		public String getEvent() {
			return mEvent;
		}

		@Override
		protected void initAttributeListener() {
			super.initAttributeListener();
			addAttributeListener(new AttributeListener("PressedTexture") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((ButtonConfig) item).mPressedTexture = value;
				}
			});
			addAttributeListener(new AttributeListener("DisabledTexture") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((ButtonConfig) item).mDisabledTexture = value;
				}
			});
			addAttributeListener(new AttributeListener("Event") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((ButtonConfig) item).mEvent = value;
				}
			});
		}
	}

	/**
	 * Font: the id of a FontConfig in the same file; Text, Capacity (default 256), Color (#RRGGBB,
	 * default the font's).
	 */
	public static class TextConfig extends EntityConfig {
		private String mFont;
		private String mText = "";
		private int mCapacity = 256;
		private Integer mColor;

		public String getFont() {
			return mFont;
		}

		public String getText() {
			return mText;
		}

		public int getCapacity() {
			return mCapacity;
		}

		public Integer getColor() {
			return mColor;
		}

		@Override
		protected void initAttributeListener() {
			super.initAttributeListener();
			addAttributeListener(new AttributeListener("Font") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((TextConfig) item).mFont = value;
				}
			});
			addAttributeListener(new AttributeListener("Text") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((TextConfig) item).mText = value;
				}
			});
			addAttributeListener(new AttributeListener("Capacity") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((TextConfig) item).mCapacity = Integer.parseInt(value);
				}
			});
			addAttributeListener(new AttributeListener("Color") {
				@Override
				public void setAttribute(ConfigItem item, String value) {
					((TextConfig) item).mColor = Color.parseColor(value);
				}
			});
		}
	}
}
