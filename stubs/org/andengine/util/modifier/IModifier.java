// Stand-in for the game engine: something that changes an item against elapsed time.
package org.andengine.util.modifier;

public interface IModifier<T> {

	public float getDuration();

	public boolean isFinished();

	public void reset();

	/**
	 * Advances by up to pSecondsElapsed and returns the seconds used.
	 */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public static interface IModifierListener<T> {

		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
