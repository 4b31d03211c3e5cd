// Stand-in for the game engine: moves an entity vertically over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Linear only; the engine's class also takes easing.
 */
public class MoveYModifier extends ValueEntityModifier {

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		this(pDuration, pFromY, pToY, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromY }, new float[] { pToY }, pListener);
	}

	@Override
	protected void onApply(IEntity pItem, float[] pValues) {
		pItem.setPosition(pItem.getX(), pValues[0]);
	}
}
