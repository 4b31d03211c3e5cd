/*
 * A boss-level enemy whose one registered state is attacking. attack() is a no-op while that state
 * is current; otherwise it enters it. In that state each finished animation is started again, so
 * the attack loops until the state changes. isBoss returns true, unlike the plain Infantry.
 */
package com.rentalio.kotr.entity;

import com.rentalio.kotr.data.config.entity.SeniorInfantryConfig;
import com.zenvetix.andengine.entity.CharacterSprite;
import com.zenvetix.andengine.entity.CharacterState;

public class SeniorInfantry extends MyCharacter {

    @Override
    protected void initStates() {
    	registerState(AttackState.class);
    }

    @Override
    public boolean isBoss() {
    	return true;
    }
    
  	/**
      * Switches to the attack state unless already attacking.
      */
     public void attack() {
     	if (!isAttacking()) {
             setState(AttackState.class);
     	}
     }
     
	 /**
	  * Uses exact class equality, so only SeniorInfantry.AttackState qualifies, not a subclass of
	  * it or any other character's state.
	  */
	 public boolean isAttacking() {
		 return getCurrentState().getClass() == AttackState.class;
	 }
     
     /**
      * Downcasts the inherited config; a config that is not a SeniorInfantryConfig makes this
      * throw ClassCastException.
      */
     @Override
     public SeniorInfantryConfig getConfig() {
         return (SeniorInfantryConfig) super.getConfig();
     }
     
    public static class AttackState extends CharacterState {

	 	@Override
	 	public void start() {
	 		super.start();
	 	}
	 	
	 	@Override
	    public void stop() {
	 		super.stop();
	    }

	     @Override
	     public void update(float secondsElapsed) {
	         super.update(secondsElapsed);
	     }

	     @Override
	     public void slowUpdate() {
	         super.slowUpdate();
	     }
	     
	     @Override
	     public void onAnimationEnd(CharacterSprite sprite) {
	    	 sprite.animate();
	     }
	     
	     @Override
	     public SeniorInfantry getCharacter() {
	         return (SeniorInfantry) super.getCharacter();
	     }
	 }

}
