// Stand-in for the game engine: a pool of reusable items, the most recently recycled handed out first.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {

	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized void batchAllocatePoolItems(int pCount) {
		for (int i = 0; i < pCount; i++) {
			mAvailableItems.add(onAllocatePoolItem());
		}
	}

	public synchronized T obtainPoolItem() {
		if (mAvailableItems.isEmpty()) {
			return onAllocatePoolItem();
		}
		return mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	public synchronized void recyclePoolItem(T pItem) {
		mAvailableItems.add(pItem);
	}
}
