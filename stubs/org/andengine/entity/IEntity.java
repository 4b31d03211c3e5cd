// Stand-in for the game engine: a node of the scene graph.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Declares only part of AndEngine's entity interface; members such as the z-index and tag
 * accessors are absent here.
 */
public interface IEntity extends IUpdateHandler {

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public boolean isIgnoreUpdate();

	public void setIgnoreUpdate(boolean pIgnoreUpdate);

	public float getX();

	public float getY();

	public float getInitialX();

	public void setPosition(float pX, float pY);

	public void setRotation(float pRotation);

	public void setScale(float pScale);

	public void setScale(float pScaleX, float pScaleY);

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	public float getAlpha();

	public void setAlpha(float pAlpha);

	public void setColor(float pRed, float pGreen, float pBlue);

	public IEntity getParent();

	public void setParent(IEntity pParent);

	public boolean hasParent();

	public int getChildCount();

	public IEntity getChild(int pIndex);

	public void attachChild(IEntity pEntity) throws IllegalStateException;

	public boolean detachChild(IEntity pEntity);

	public boolean detachSelf();

	public void detachChildren();

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	public void clearEntityModifiers();

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	public float[] convertSceneToLocalCoordinates(float pX, float pY);

	public void dispose();
}
