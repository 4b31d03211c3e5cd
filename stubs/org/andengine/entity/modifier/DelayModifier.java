// Stand-in for the game engine: a modifier that only lets time pass.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends ValueEntityModifier {

	public DelayModifier(float pDuration) {
		super(pDuration, new float[0], new float[0], null);
	}

	@Override
	protected void onApply(IEntity pItem, float[] pValues) {
	}
}
