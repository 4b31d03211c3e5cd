// Stand-in for the game engine: changes an entity's alpha over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's AlphaModifier, it has no constructors taking an ease function.
 */
public class AlphaModifier extends ValueEntityModifier {

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromAlpha }, new float[] { pToAlpha }, pListener);
	}

	@Override
	protected void onApply(IEntity pItem, float[] pValues) {
		pItem.setAlpha(pValues[0]);
	}
}
