/*
 * An enemy character whose only registered state is attacking. attack() enters that state unless
 * it is already active. On every animation end the state calls animate() again, so the attack
 * repeats for as long as the state lasts. isBoss answers false.
 */
package com.rentalio.kotr.entity;

import com.rentalio.kotr.data.config.entity.InfantryConfig;
import com.zenvetix.andengine.entity.CharacterSprite;
import com.zenvetix.andengine.entity.CharacterState;

public class Infantry extends MyCharacter {

    @Override
    protected void initStates() {
    	registerState(AttackState.class);
    }

    @Override
    public boolean isBoss() {
    	return false;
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
	  * Exact class equality, so only Infantry.AttackState counts; a subclass of it, or another
	  * character's AttackState, would read as not attacking.
	  */
	 public boolean isAttacking() {
		 return getCurrentState().getClass() == AttackState.class;
	 }
     
     /**
      * Casts the inherited config; any config that is not an InfantryConfig fails here with
      * ClassCastException.
      */
     @Override
     public InfantryConfig getConfig() {
         return (InfantryConfig) super.getConfig();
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
	     public Infantry getCharacter() {
	         return (Infantry) super.getCharacter();
	     }
	 }

}
