/*
 * Plays a short power-up cutscene over a parent scene while game time is paused. It rebuilds a
 * knight and its shadow on Layer2, slides two sprites in and plays a one-shot animation attached
 * to the knight. When the animation ends, the sprites slide back out and the parent scene is shown
 * again. Control passes from onStart through the animation's finish listener to the light sprite's
 * exit modifier, and onStop's resume pairs with the pause at the start of onStart.
 */
package com.rentalio.kotr.scene;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.entity.Knight;
import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.config.entity.CharacterConfig;
import com.zenvetix.andengine.scene.SceneBase;
import com.zenvetix.andengine.time.TimeManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class GamePowerScene extends SceneBase {
	private Sprite charPowerSprite;
	private Sprite charLightSprite;
	private Knight knight;	

	@Override
	public void onStart() {
	    TimeManager.pause();
		
		getScene().setBackgroundEnabled(false);
		charPowerSprite = (Sprite)mEntityManager.getEntity("power_char").getEntity();
		charLightSprite = (Sprite)mEntityManager.getEntity("power_light").getEntity();
		// The knight and shadow of an earlier showing are dropped before new ones are made.
		mEntityManager.getEntity("Layer2").getEntity().detachChildren();
		
		Sprite shadow = new Sprite(0, 0, WSWAndEngineActivity.getResourceManager().getTextureRegion(mParentScene, "char_shadow"), WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());
		mEntityManager.getEntity("Layer2").getEntity().attachChild(shadow);		
		
		// The knight config is cloned so the position set below is applied to this copy and not to
		// the config object held in the character list.
		CharacterConfig cc = (CharacterConfig)DataManager.getConfigManager().getCharacterListConfig().getCharacterConfig("Knight").clone();
		cc.setX(200);
		cc.setY(DataManager.getConfigManager().getGameConfig().getKnightY());			
		knight = (Knight)cc.create(mEntityManager);
		knight.attachTo(mEntityManager.getEntity("Layer2"));
		knight.setShadow(shadow);

		// Each move starts from the sprite's current X. After a previous showing, the exit moves
		// leave the sprites at -532 and 800, so the next showing slides them in from there over
		// 0.2 seconds.
		charPowerSprite.registerEntityModifier(new MoveXModifier(0.2f, charPowerSprite.getX(), 0));
		charLightSprite.registerEntityModifier(new MoveXModifier(0.2f, charLightSprite.getX(), 464));
						
		TiledTextureRegion ttr = WSWAndEngineActivity.getResourceManager().getTiledTextureRegion(this, "char_power");
		final AnimatedSprite powerAnimation = new AnimatedSprite(0, 0, ttr, WSWAndEngineActivity.getInstance().getVertexBufferObjectManager());		
		// Frames advance every 100 ms with looping off, so onAnimationFinished is reached once per
		// showing.
		powerAnimation.animate(100, false, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {						
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			    // Detaching is posted to the update thread instead of done inside the listener,
			    // which runs while the engine is updating this sprite.
			    WSWAndEngineActivity.getInstance().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						pAnimatedSprite.detachSelf();
					}
			    	
			    });
			    
		    	charPowerSprite.registerEntityModifier(new MoveXModifier(0.2f, charPowerSprite.getX(), -532));
				// Only the light sprite's exit carries a listener. Both exits last 0.2 seconds, so
				// the parent scene returns once both sprites have left.
				charLightSprite.registerEntityModifier(new MoveXModifier(0.2f, charLightSprite.getX(), 800, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
						showParentScene();
					}
					
				}));
			}
		});				
				
		// Attaching to the knight entity places the animation relative to the knight, at its local
		// origin.
		knight.getEntity().attachChild(powerAnimation);	
	}

	@Override
	public void onUpdate(float delta) {
	}

	@Override
	public void onEvent(String event) {
	}
	
	@Override
	public void onStop() {
		TimeManager.resume();
	}
}
