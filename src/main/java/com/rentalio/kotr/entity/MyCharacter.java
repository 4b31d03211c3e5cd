/*
 * Base for the enemy characters. It adds type and fight-type strings, a passed flag that init()
 * clears, and the boss test that every subclass must answer.
 */
package com.rentalio.kotr.entity;

import com.rentalio.kotr.def.GameUtil;

public abstract class MyCharacter extends com.zenvetix.andengine.entity.Character {
	
	private String type;
	private String fightType;

	public String getFightType() {
		return fightType;
	}

	public void setFightType(String fightType) {
		this.fightType = fightType;
	}

	/**
	 * When no type is set, SeniorTengjia gets a random "1".."4" and SeniorAssassin a random
	 * "5".."8". The value is drawn anew on every call and never stored; any other class gets null.
	 */
	public String getType() {
		if(type == null) {
			if(this.getClass() == SeniorTengjia.class)
				return String.valueOf(GameUtil.getRandomInteger(1, 4));
			else if(this.getClass() == SeniorAssassin.class)
				return String.valueOf(GameUtil.getRandomInteger(5, 8));
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private boolean mPassed = false;
	
	public void setPassed() {
		mPassed = true;
	}
	
	public boolean passed(){
		return mPassed;
	}
	
	public void init() {
		mPassed = false;
	}
	
	public abstract boolean isBoss();
}
