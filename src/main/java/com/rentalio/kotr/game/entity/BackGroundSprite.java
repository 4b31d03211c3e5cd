/*
 * Holds two sprites and a boxed speed for a background, only storing them through getters and
 * setters; the constructor leaves all three null.
 */
package com.rentalio.kotr.game.entity;

import org.andengine.entity.sprite.Sprite;

public class BackGroundSprite {


    private Sprite bg_a, bg_b;

    /**
     * Boxed Float, so getSpeed returns null until setSpeed is called.
     */
    private Float speed;

    public BackGroundSprite() {

    }

    public Sprite getBg_a() {
        return bg_a;
    }

    public void setBg_a(Sprite bg_a) {
        this.bg_a = bg_a;
    }

    public Sprite getBg_b() {
        return bg_b;
    }

    public void setBg_b(Sprite bg_b) {
        this.bg_b = bg_b;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

}
