// Stand-in for the game engine: an entity with an area that can be touched and tested for overlap.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {

	public boolean collidesWith(IShape pOtherShape);

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
