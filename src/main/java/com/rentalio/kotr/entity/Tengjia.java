/*
 * Defines a non-boss character whose only registered state is AttackState, and which exposes its
 * config as a TengjiaConfig. attack() moves the character into AttackState, and isAttacking()
 * reports whether it is already there.
 */
package com.rentalio.kotr.entity;

import com.rentalio.kotr.data.config.entity.TengjiaConfig;
import com.zenvetix.andengine.entity.CharacterSprite;
import com.zenvetix.andengine.entity.CharacterState;

public class Tengjia extends MyCharacter {
  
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
    public void onAnimationEnd(CharacterSprite characterSprite) {
      // Restarting the animation each time it ends keeps the attack animation looping until some
      // other state is set.
      characterSprite.animate();
    }

    @Override
    public Tengjia getCharacter() {
      return (Tengjia)super.getCharacter();
    }
  }

  @Override
  protected void initStates() {
    registerState(AttackState.class);
  }

  public void attack() {
    // The guard stops a repeated attack() from re-entering the state. isAttacking compares the
    // exact class, so a subclass of AttackState would not count as attacking.
    if (!isAttacking()) {
      this.setState(AttackState.class);
    }
  }

  public boolean isAttacking() {
    return this.getCurrentState().getClass() == AttackState.class;
  }

  @Override
  public boolean isBoss() {
    return false;
  }

  @Override
  public TengjiaConfig getConfig() {
    return (TengjiaConfig)super.getConfig();
  }
}
