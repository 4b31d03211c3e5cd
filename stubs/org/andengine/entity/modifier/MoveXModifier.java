// Stand-in for the game engine: moves an entity horizontally over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Linear only; the engine's class also takes easing.
 */
public class MoveXModifier extends ValueEntityModifier {

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromX }, new float[] { pToX }, pListener);
	}

	@Override
	protected void onApply(IEntity pItem, float[] pValues) {
		pItem.setPosition(pValues[0], pItem.getY());
	}
}
