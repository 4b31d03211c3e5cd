// Stand-in for the game engine: changes an entity's colour over time (from/to given per channel).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Unlike AndEngine's ColorModifier, it has no constructors taking Color objects or an ease
 * function.
 */
public class ColorModifier extends ValueEntityModifier {

	public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue) {
		this(pDuration, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue, null);
	}

	public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue, IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromRed, pFromGreen, pFromBlue }, new float[] { pToRed, pToGreen, pToBlue }, pListener);
	}

	@Override
	protected void onApply(IEntity pItem, float[] pValues) {
		pItem.setColor(pValues[0], pValues[1], pValues[2]);
	}
}
