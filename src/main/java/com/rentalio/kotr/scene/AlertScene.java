/*
 * Modal tutorial prompt shown over GameScene. onStart pauses the shared TimeManager and blocks
 * touches on the parent. It also sets the prompt text and a looping finger animation for the
 * parent's type: 1 jump, 2 attack, 3 long jump. Touches are read as swipes, and the matching swipe
 * calls returnGame, which shows the parent again and performs the taught action on it. onStop
 * resumes time and re-enables parent touches.
 */
package com.rentalio.kotr.scene;

import com.zenvetix.andengine.scene.SceneBase;
import com.zenvetix.andengine.time.TimeManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class AlertScene extends SceneBase{
	
	/**
	 * Touch-down point each swipe is measured from.
	 */
	private float beginX,beginY;
	/**
	 * Counts upward swipes for type 3; two are needed before play returns.
	 */
	private int times = 0;
	/**
	 * Set by a counted upward swipe in type 3 and cleared on finger up, so one drag counts once
	 * even though move events keep arriving.
	 */
	private boolean isJump = false;

	public AlertScene() {
		super();
	}
	
	@Override
	public void onStart() {
	//	pause
		TimeManager.pause();
		// Reset so swipes counted during an earlier prompt don't carry over.
		times = 0;
		
//	modal dialog
		getScene().setBackgroundEnabled(false);
		((GameScene)mParentScene).setTouchValid(false);
		// The second guide line starts hidden; only type 3 shows it.
		getEntityManager().getEntity("jump_line2").getEntity().setVisible(false);
		IEntityModifier modifier = null;
		// type 1: jump, 2: attack, 3: long jump
		if(((GameScene)mParentScene).getType() == 1){
			((Text)getEntityManager().getEntity("alter_text").getEntity())
			.setText("slide upwards to jump");
			// The finger starts at the lower point and moves 99 right and 64 up in half a second,
			// waits one second, and loops.
			getEntityManager().getEntity("finger").getEntity().setPosition(558, 287);
			modifier = new LoopEntityModifier(new SequenceEntityModifier(
					new MoveModifier(0.5f, 558, 657, 287, 223),
					new DelayModifier(1.0f)
					));
		} else if (((GameScene)mParentScene).getType() == 2) {
			((Text)getEntityManager().getEntity("alter_text").getEntity())
			.setText("slide downwards to attack");
			// The finger starts at the upper point and runs the jump path in reverse, downward.
			getEntityManager().getEntity("finger").getEntity().setPosition(657, 223);
			modifier = new LoopEntityModifier(new SequenceEntityModifier(
					new MoveModifier(0.5f, 657, 558, 223, 287),
					new DelayModifier(1.0f)
					));
		} else if (((GameScene)mParentScene).getType() == 3) {
			((Text)getEntityManager().getEntity("alter_text").getEntity())
			.setText("slide upwards consecutively ");
			((Text)getEntityManager().getEntity("alter_text2").getEntity())
			.setText(" to do long jump");
			getEntityManager().getEntity("jump_line2").getEntity().setVisible(true);
			getEntityManager().getEntity("finger").getEntity().setPosition(657, 223);
			// Two upward strokes in a row show the double swipe a long jump needs.
			modifier = new LoopEntityModifier(new SequenceEntityModifier(
					new MoveModifier(0.5f, 558, 657, 287, 223),
					new MoveModifier(0.5f, 566, 674, 312, 250),
					new DelayModifier(1.0f)
					));
		}
		// Clearing first stops an animation from an earlier prompt stacking with the new one. An
		// unknown type leaves the finger untouched.
		if (modifier != null) {
			getEntityManager().getEntity("finger").getEntity().clearEntityModifiers();
			getEntityManager().getEntity("finger").getEntity().registerEntityModifier(modifier);
		}
	}
	
	@Override
	public void onUpdate(float spf) {
	}

	@Override
	public void onEvent(String eventName) {
	}
	
	@Override
	public void onStop() {
		TimeManager.resume();
		
//		enable all the touch events.
		((GameScene)mParentScene).setTouchValid(true);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {			
		if (pSceneTouchEvent.isActionDown()) {
			beginX = pSceneTouchEvent.getX();
			beginY = pSceneTouchEvent.getY();
		} else if (pSceneTouchEvent.isActionUp()) {
			isJump = false;
		}else if(pSceneTouchEvent.isActionMove()){
			// A move counts as a swipe once it is at least 30 units from touch-down, e.g. 18
			// across and 24 up gives exactly 30. Screen y grows downward, so a larger current y
			// means a downward slide.
			if(getDistance(beginX, beginY, pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) >= 30){
				if(beginY < pSceneTouchEvent.getY()){	//down slide
					if (((GameScene)mParentScene).getType() == 2) {
						returnGame(2);
					}
				}else{
					if (((GameScene)mParentScene).getType() == 1) {
						returnGame(1);
					} else if (((GameScene)mParentScene).getType() == 3
							&& !isJump) {
						isJump = true;
						times++;
						// The first swipe only raises times to 1; the second returns to the game.
						if (times >= 2) {
							returnGame(3);
						}
					}
				}
			}
		}
		return true;
	}
	
	public void returnGame(int type) {
		// Shows the parent scene first, then performs the taught action on it.
		showParentScene();
		// Type 1 jumps and type 2 attacks through the world listener. Type 3 calls no jump and
		// instead makes the knight invincible for 2.0 and creates the parent's jump timer. Types 2
		// and 3 also clear the parent's flags for prompts already shown.
		if (type == 1) {
			((GameScene)mParentScene).getGameWorld().getListener().onJump();
			times = 0;
		} else if (type == 2) {
			((GameScene)mParentScene).getGameWorld().getListener().onAttack();
			((GameScene)mParentScene).showSecond = false;
			times = 0;
		} else if (type == 3) {
			((GameScene)mParentScene).getKnight().setInvincible(2.0f);
			((GameScene)mParentScene).showThird = false;
			((GameScene)mParentScene).createJumpTimer();
			((GameScene)mParentScene).showCourse = false;
			times = 0;
		}
	}
	
	public double getDistance(float beginX, float beginY, float endX, float endY){
		// Straight-line distance between the two points.
		return java.lang.Math.sqrt((beginX-endX)*(beginX-endX)+(beginY-endY)*(beginY-endY));
	}
}
