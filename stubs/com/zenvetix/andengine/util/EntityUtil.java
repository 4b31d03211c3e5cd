// Stand-in for the maker's entity helper: detaches entities and characters on the next frame.
package com.zenvetix.andengine.util;

import com.zenvetix.andengine.WSWAndEngineActivity;
import com.zenvetix.andengine.entity.Character;

import org.andengine.entity.IEntity;

public class EntityUtil {

	/**
	 * Detaches the entity at the start of the next frame, outside any iteration of its parent.
	 */
	public static void secheduleDetach(final IEntity entity) {
		WSWAndEngineActivity.getInstance().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				entity.detachSelf();
			}
		});
	}

	public static void detach(Character character) {
		secheduleDetach(character.getEntity());
	}
}
