/*
 * A character with two states. In the fly state the animation restarts each time it ends, so it
 * loops. In the dead state nothing happens when the animation ends, so it is not restarted. fly()
 * and died() switch state without checking the current one, and the eagle is never a boss.
 */
package com.rentalio.kotr.entity;

import com.zenvetix.andengine.entity.CharacterSprite;
import com.zenvetix.andengine.entity.CharacterState;

public class Eagle extends MyCharacter {

    @Override
    protected void initStates() {
    	registerState(FlyState.class);
    	registerState(DeadState.class);
    }

    public void died() {
    	setState(DeadState.class);
    }
    
    public void fly() {
    	setState(FlyState.class);
    }

    @Override
    public boolean isBoss() {
    	return false;
    }
    
    public static class FlyState extends CharacterState {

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
	     public Eagle getCharacter() {
	         return (Eagle) super.getCharacter();
	     }
	 }

    /**
     * Nothing here moves the eagle out of this state; leaving it takes an explicit fly() call.
     */
    public static class DeadState extends CharacterState {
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
            
        }
    }

}
