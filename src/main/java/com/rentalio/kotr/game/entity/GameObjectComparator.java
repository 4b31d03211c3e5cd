/*
 * Orders GameObjectConfig entries by ascending mdistance, so a sort with it puts the smallest
 * distance first.
 */
package com.rentalio.kotr.game.entity;

import com.rentalio.kotr.data.config.entity.GameObjectConfig;

import java.util.Comparator;

public class GameObjectComparator implements Comparator<GameObjectConfig> {

    @Override
    public int compare(GameObjectConfig config, GameObjectConfig otherConfig) {
        Float distance = config.getMdistance();
        Float otherDistance = otherConfig.getMdistance();

        // Both Floats are unboxed here, so a null distance throws; e.g. 3.0 against 7.5 gives -1.
        if (distance > otherDistance) {
            return 1;
        } else if (distance.floatValue() == otherDistance.floatValue()) {
            return 0;
        } else {
            return -1;
        }
    }

}
