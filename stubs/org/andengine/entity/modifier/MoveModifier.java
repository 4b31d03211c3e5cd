// Stand-in for the game engine: moves an entity's top-left corner over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Linear only; the engine's class also takes an easing function.
 */
public class MoveModifier extends ValueEntityModifier {

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromX, pFromY }, new float[] { pToX, pToY }, pListener);
	}

	@Override
	protected void onApply(IEntity pItem, float[] pValues) {
		pItem.setPosition(pValues[0], pValues[1]);
	}
}
