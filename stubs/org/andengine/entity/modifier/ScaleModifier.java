// Stand-in for the game engine: scales an entity about its scale centre over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Linear only; the engine's ScaleModifier also takes an easing function.
 */
public class ScaleModifier extends ValueEntityModifier {

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromScale, pFromScale }, new float[] { pToScale, pToScale }, pListener);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
		super(pDuration, new float[] { pFromScaleX, pFromScaleY }, new float[] { pToScaleX, pToScaleY }, null);
	}

	@Override
	protected void onApply(IEntity pItem, float[] pValues) {
		pItem.setScale(pValues[0], pValues[1]);
	}
}
