// Stand-in for the maker's character: a root entity with one animated sprite per state, the current state updated every frame.
package com.zenvetix.andengine.entity;

import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.config.entity.AnimationConfig;
import com.zenvetix.andengine.config.entity.CharacterConfig;
import com.zenvetix.andengine.config.resource.TextureRegionConfig;
import com.zenvetix.andengine.config.resource.TiledTextureRegionConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Built by CharacterConfig.create: the first state initStates registers is current at creation.
 * The current state's update runs every frame and its slowUpdate every SLOW_UPDATE_SECONDS.
 */
public abstract class Character {
	private static final float SLOW_UPDATE_SECONDS = 0.1f;

	private CharacterConfig mConfig;
	private Entity mEntity;
	private final HashMap<String, CharacterSprite> mSprites = new HashMap<String, CharacterSprite>();
	private final LinkedHashMap<Class<? extends CharacterState>, CharacterState> mStates = new LinkedHashMap<Class<? extends CharacterState>, CharacterState>();
	private CharacterState mCurrentState;
	private float mSinceSlowUpdate = 0;

	public Character() {
	}

	protected abstract void initStates();

	/**
	 * Makes the state (public no-arg constructor) with the sprite of the animation configured for
	 * its simple class name.
	 */
	protected void registerState(Class<? extends CharacterState> stateClass) {
		try {
			CharacterState state = stateClass.getDeclaredConstructor().newInstance();
			state.bind(this, mSprites.get(stateClass.getSimpleName()));
			mStates.put(stateClass, state);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create state " + stateClass.getName(), e);
		}
	}

	/**
	 * Stops the current state, then starts the given one.
	 */
	protected void setState(Class<? extends CharacterState> stateClass) {
		CharacterState next = mStates.get(stateClass);
		if (mCurrentState != null) {
			mCurrentState.stop();
		}
		mCurrentState = next;
		next.start();
	}

	public CharacterState getCurrentState() {
		return mCurrentState;
	}

	public CharacterConfig getConfig() {
		return mConfig;
	}

	public IEntity getEntity() {
		return mEntity;
	}

	public void attachTo(LayoutEntity layer) {
		layer.getEntity().attachChild(mEntity);
	}

	/**
	 * Called once by CharacterConfig.create: the root entity at the config's X/Y, a sprite per
	 * animation (its tiled region found by file), the states, and the first state entered.
	 */
	public void build(CharacterConfig config) {
		mConfig = config;
		mEntity = new Entity();
		mEntity.setPosition(config.getX(), config.getY());
		for (AnimationConfig animation : config.getAllAnimationConfig()) {
			TiledTextureRegionConfig region = null;
			for (TextureRegionConfig trc : config.getAllTextureRegionConfig()) {
				if (trc instanceof TiledTextureRegionConfig && trc.getFile().equals(animation.getFile())) {
					region = (TiledTextureRegionConfig) trc;
				}
			}
			if (region == null) {
				throw new IllegalStateException(config.getName() + ": no tiled region for " + animation.getFile());
			}
			AnimatedSprite sprite = new AnimatedSprite(0, 0,
					WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(region),
					WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
			sprite.setVisible(false);
			mEntity.attachChild(sprite);
			mSprites.put(animation.getState(), new CharacterSprite(this, sprite, animation.getFrameTime()));
		}
		initStates();
		mEntity.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float secondsElapsed) {
				if (mCurrentState == null) {
					return;
				}
				mCurrentState.update(secondsElapsed);
				mSinceSlowUpdate += secondsElapsed;
				if (mSinceSlowUpdate >= SLOW_UPDATE_SECONDS) {
					mSinceSlowUpdate = 0;
					mCurrentState.slowUpdate();
				}
			}

			@Override
			public void reset() {
			}
		});
		setState(mStates.keySet().iterator().next());
	}
}
