// Stand-in for the maker's resource manager: textures from assets (once per file, shared), regions and fonts per scene by id.
package com.zenvetix.andengine.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.config.resource.TiledTextureRegionConfig;
import com.zenvetix.andengine.scene.SceneBase;

import java.io.InputStream;
import java.util.HashMap;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A scene's ids come from its layout and registerTextureRegion; an unknown id gives null. Regions
 * are also kept by file, so a character built in any scene finds the regions its config names.
 */
public class ResourceManager {

	private final Context mContext;
	private final HashMap<String, ITexture> mTextures = new HashMap<String, ITexture>();
	private final HashMap<String, Typeface> mTypefaces = new HashMap<String, Typeface>();
	private final HashMap<String, TiledTextureRegion> mTiledRegionsByFile = new HashMap<String, TiledTextureRegion>();
	private final HashMap<SceneBase, HashMap<String, TextureRegion>> mRegions = new HashMap<SceneBase, HashMap<String, TextureRegion>>();
	private final HashMap<SceneBase, HashMap<String, TiledTextureRegion>> mTiledRegions = new HashMap<SceneBase, HashMap<String, TiledTextureRegion>>();
	private final HashMap<SceneBase, HashMap<String, IFont>> mFonts = new HashMap<SceneBase, HashMap<String, IFont>>();

	public ResourceManager(Context context) {
		mContext = context;
	}

	public TextureRegion getTextureRegion(SceneBase scene, String id) {
		HashMap<String, TextureRegion> regions = mRegions.get(scene);
		return regions == null ? null : regions.get(id);
	}

	public TiledTextureRegion getTiledTextureRegion(SceneBase scene, String id) {
		HashMap<String, TiledTextureRegion> regions = mTiledRegions.get(scene);
		return regions == null ? null : regions.get(id);
	}

	public IFont getFont(SceneBase scene, String id) {
		HashMap<String, IFont> fonts = mFonts.get(scene);
		return fonts == null ? null : fonts.get(id);
	}

	/**
	 * The tiled region last registered (in any scene) for the config's file, built from the config
	 * when none has been.
	 */
	public TiledTextureRegion getTiledTextureRegion(TiledTextureRegionConfig config) {
		TiledTextureRegion region = mTiledRegionsByFile.get(config.getFile());
		if (region == null) {
			region = createTiledTextureRegion(config);
			mTiledRegionsByFile.put(config.getFile(), region);
		}
		return region;
	}

	/**
	 * Adds the region to the scene under config.getId(); a tiled config gives a tiled region.
	 * Registering an id again replaces it.
	 */
	public void registerTextureRegion(SceneBase scene, TextureRegionConfig config) {
		if (config instanceof TiledTextureRegionConfig) {
			TiledTextureRegion region = createTiledTextureRegion((TiledTextureRegionConfig) config);
			mapOf(mTiledRegions, scene).put(config.getId(), region);
			mTiledRegionsByFile.put(config.getFile(), region);
		} else {
			ITexture texture = getTexture(config.getFile());
			float width = config.getWidth() == null ? texture.getWidth() - config.getX() : config.getWidth();
			float height = config.getHeight() == null ? texture.getHeight() - config.getY() : config.getHeight();
			TextureRegion region = new TextureRegion(texture, config.getX(), config.getY(), width, height);
			mapOf(mRegions, scene).put(config.getId(), region);
		}
	}

	public void registerFont(SceneBase scene, String id, String file, float size, int color) {
		Typeface typeface = mTypefaces.get(file);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(mContext.getAssets(), file);
			mTypefaces.put(file, typeface);
		}
		mapOf(mFonts, scene).put(id, new Font(typeface, size, color));
	}

	private TiledTextureRegion createTiledTextureRegion(TiledTextureRegionConfig config) {
		ITexture texture = getTexture(config.getFile());
		float width = config.getWidth() == null ? texture.getWidth() - config.getX() : config.getWidth();
		float height = config.getHeight() == null ? texture.getHeight() - config.getY() : config.getHeight();
		return TiledTextureRegion.create(texture, config.getX(), config.getY(), width, height, config.getColumns(), config.getRows());
	}

	/**
	 * Loads the image once per asset file; a missing file throws IllegalStateException.
	 */
	private ITexture getTexture(String file) {
		ITexture texture = mTextures.get(file);
		if (texture == null) {
			try {
				InputStream in = mContext.getAssets().open(file);
				try {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap == null) {
						throw new IllegalStateException("Not an image: " + file);
					}
					texture = new BitmapTexture(bitmap);
				} finally {
					in.close();
				}
			} catch (java.io.IOException e) {
				throw new IllegalStateException("Cannot load texture " + file, e);
			}
			mTextures.put(file, texture);
		}
		return texture;
	}

	private static <T> HashMap<String, T> mapOf(HashMap<SceneBase, HashMap<String, T>> maps, SceneBase scene) {
		HashMap<String, T> map = maps.get(scene);
		if (map == null) {
			map = new HashMap<String, T>();
			maps.put(scene, map);
		}
		return map;
	}
}
