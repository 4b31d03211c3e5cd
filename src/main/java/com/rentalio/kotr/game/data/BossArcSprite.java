/*
 * Holds four boss sprites, an arc and a touch sprite for each side, plus a finished flag per side.
 * clearBossArcSprite detaches each non-null sprite from its parent and drops the reference, so a
 * second call finds nothing left to detach.
 */
package com.rentalio.kotr.game.data;

import org.andengine.entity.sprite.Sprite;

public class BossArcSprite {
	private Sprite left_arc;
	private Sprite right_arc;
	private Sprite left_touch;
	private Sprite right_touch;
	private boolean is_finish_left = false;
	private boolean is_finish_right = false;
	
	public boolean getIs_finish_left(){
		return is_finish_left;
	}
	public void setIs_finish_left(boolean flag){
		is_finish_left = flag;
	}
	public boolean getIs_finish_right(){
		return is_finish_right;
	}
	public void setIs_finish_right(boolean flag){
		is_finish_right = flag;
	}
	
	public Sprite getLeft_arc() {
		return left_arc;
	}
	public void setLeft_arc(Sprite left_arc) {
		this.left_arc = left_arc;
	}
	public Sprite getRight_arc() {
		return right_arc;
	}
	public void setRight_arc(Sprite right_arc) {
		this.right_arc = right_arc;
	}
	public Sprite getLeft_touch() {
		return left_touch;
	}
	public void setLeft_touch(Sprite left_touch) {
		this.left_touch = left_touch;
	}
	public Sprite getRight_touch() {
		return right_touch;
	}
	public void setRight_touch(Sprite right_touch) {
		this.right_touch = right_touch;
	}
	/**
	 * The two finished flags are not reset here, so a reused holder keeps its previous state until
	 * the setters change it.
	 */
	public void clearBossArcSprite(){
		if(left_arc!=null){
			left_arc.detachSelf();
			left_arc = null;
		}
		if(right_arc!=null){
			right_arc.detachSelf();
			right_arc = null;
		}
		if(left_touch!=null){
			left_touch.detachSelf();
			left_touch = null;
		}
		if(right_touch!=null){
			right_touch.detachSelf();
			right_touch = null;
		}
	}
}
