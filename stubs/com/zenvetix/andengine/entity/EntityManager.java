// Stand-in for the maker's entity manager: builds a scene's layers and named entities from its layout and finds them by name.
package com.zenvetix.andengine.entity;

import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.config.base.ConfigItem;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.config.scene.SceneConfig;
import com.zenvetix.andengine.config.scene.SceneConfig.ButtonConfig;
import com.zenvetix.andengine.config.scene.SceneConfig.EntityConfig;
import com.zenvetix.andengine.config.scene.SceneConfig.FontConfig;
import com.zenvetix.andengine.config.scene.SceneConfig.ImageConfig;
import com.zenvetix.andengine.config.scene.SceneConfig.ProgressBarConfig;
import com.zenvetix.andengine.config.scene.SceneConfig.TextConfig;
import com.zenvetix.andengine.resource.ResourceManager;
import com.zenvetix.andengine.scene.SceneBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Layers Layer0..Layer(N-1) are the scene's children 0..N-1; each named entity is attached to the
 * layer its layout gives, in document order.
 */
public class EntityManager {
	private final SceneBase mScene;
	private final LinkedHashMap<String, LayoutEntity> mEntities = new LinkedHashMap<String, LayoutEntity>();

	public EntityManager(SceneBase scene) {
		mScene = scene;
	}

	/**
	 * The named entity, or null.
	 */
	public LayoutEntity getEntity(String name) {
		return mEntities.get(name);
	}

	/**
	 * Every named entity, layers first, in layout order.
	 */
	public List<LayoutEntity> getEntities() {
		return new ArrayList<LayoutEntity>(mEntities.values());
	}

	/**
	 * Reads the layout at assetPath and builds it on the scene's Scene.
	 */
	public void load(String assetPath) {
		SceneConfig config = new SceneConfig();
		config.load(assetPath);
		Scene scene = mScene.getScene();
		for (int i = 0; i < config.getLayers(); i++) {
			Entity layer = new Entity();
			scene.attachChild(layer);
			mEntities.put("Layer" + i, new LayerEntity("Layer" + i, layer));
		}
		ResourceManager resources = WSWAndEngineActivity.getResourceManager();
		for (ConfigItem item : config.getAllChildren()) {
			if (item instanceof TextureRegionConfig) {
				resources.registerTextureRegion(mScene, (TextureRegionConfig) item);
			} else if (item instanceof FontConfig) {
				FontConfig font = (FontConfig) item;
				resources.registerFont(mScene, font.getId(), font.getFile(), font.getSize(), font.getColor());
			} else if (item instanceof EntityConfig) {
				add((EntityConfig) item);
			}
		}
	}

	private void add(EntityConfig config) {
		ResourceManager resources = WSWAndEngineActivity.getResourceManager();
		VertexBufferObjectManager vbom = WSWAndEngineActivity.getInstance().getVertexBufferObjectManager();
		LayoutEntity entity;
		if (config instanceof ButtonConfig) {
			ButtonConfig button = (ButtonConfig) config;
			String event = button.getEvent() != null ? button.getEvent() : button.getName();
			Button b = new Button(button.getName(), mScene, event, button.getX(), button.getY(),
					region(button.getTexture()), region(button.getPressedTexture()),
					region(button.getDisabledTexture()), vbom);
			mScene.getScene().registerTouchArea((Sprite) b.getEntity());
			entity = b;
		} else if (config instanceof ProgressBarConfig) {
			ImageConfig image = (ImageConfig) config;
			entity = new ProgressBar(image.getName(), new Sprite(image.getX(), image.getY(), region(image.getTexture()), vbom));
		} else if (config instanceof ImageConfig) {
			ImageConfig image = (ImageConfig) config;
			entity = new Image(image.getName(), new Sprite(image.getX(), image.getY(), region(image.getTexture()), vbom));
		} else {
			TextConfig text = (TextConfig) config;
			org.andengine.entity.text.Text t = new org.andengine.entity.text.Text(text.getX(), text.getY(),
					resources.getFont(mScene, text.getFont()), text.getText(), text.getCapacity(), vbom);
			if (text.getColor() != null) {
				int color = text.getColor();
				t.setColor(android.graphics.Color.red(color) / 255f, android.graphics.Color.green(color) / 255f,
						android.graphics.Color.blue(color) / 255f);
			}
			entity = new Text(text.getName(), t);
		}
		entity.getEntity().setVisible(config.getVisible());
		LayoutEntity layer = mEntities.get("Layer" + config.getLayer());
		if (layer == null) {
			throw new IllegalStateException(mScene.getName() + " layout: " + config.getName() + " on a missing layer");
		}
		layer.getEntity().attachChild(entity.getEntity());
		mEntities.put(config.getName(), entity);
	}

	/**
	 * The region of that id in this scene; an id the layout does not declare throws.
	 */
	private TextureRegion region(String id) {
		if (id == null) {
			return null;
		}
		TextureRegion region = WSWAndEngineActivity.getResourceManager().getTextureRegion(mScene, id);
		if (region == null) {
			throw new IllegalStateException(mScene.getName() + " layout: no texture " + id);
		}
		return region;
	}
}
