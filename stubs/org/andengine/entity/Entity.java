// Stand-in for the game engine: a plain scene graph node (top-left position, y down, children in attach order).
package org.andengine.entity;

import android.graphics.Canvas;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

	private static final IEntity[] NO_ENTITIES = new IEntity[0];

	protected float mX;
	protected float mY;
	private final float mInitialX;

	protected float mRotation = 0;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	private boolean mScaleCenterSet = false;
	private float mScaleCenterX = 0;
	private float mScaleCenterY = 0;

	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;

	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate = false;

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
		mInitialX = pX;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	@Override
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public float getInitialX() {
		return mInitialX;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterSet = true;
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public float getScaleCenterX() {
		return mScaleCenterSet ? mScaleCenterX : getCenterX();
	}

	public float getScaleCenterY() {
		return mScaleCenterSet ? mScaleCenterY : getCenterY();
	}

	/**
	 * The local centre used for rotation and, unless set, for scaling; 0 for an entity without size.
	 */
	protected float getCenterX() {
		return 0;
	}

	protected float getCenterY() {
		return 0;
	}

	@Override
	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(IEntity pParent) {
		mParent = pParent;
	}

	@Override
	public boolean hasParent() {
		return mParent != null;
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		// The child gets no onAttached call here, and detachChild makes no onDetached call, unlike
		// AndEngine's Entity, which sends both.
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	@Override
	public boolean detachSelf() {
		IEntity parent = mParent;
		if (parent == null) {
			return false;
		}
		return parent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		for (IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) {
		return mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * Nothing to release here.
	 */
	@Override
	public void dispose() {
	}

	// ----- update -----

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Does nothing in this stub; AndEngine's Entity.reset restores visibility, rotation, scale and
	 * colour, and resets its modifiers, update handlers and children.
	 */
	@Override
	public void reset() {
	}

	/**
	 * One frame: update handlers, entity modifiers, the entity's own work (onUpdateSelf), then the
	 * children in attach order. A modifier finished in this frame is removed; one registered
	 * during this frame first runs in the next.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Update handlers run before entity modifiers here; AndEngine's Entity updates its
		// modifiers first.
		if (!mUpdateHandlers.isEmpty()) {
			for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[mUpdateHandlers.size()])) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSecondsElapsed);
				}
			}
		}

		if (!mEntityModifiers.isEmpty()) {
			for (IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[mEntityModifiers.size()])) {
				if (!containsModifier(modifier)) {
					continue;
				}
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					removeModifier(modifier);
				}
			}
		}

		onUpdateSelf(pSecondsElapsed);

		if (!mChildren.isEmpty()) {
			for (IEntity child : mChildren.toArray(NO_ENTITIES)) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	protected void onUpdateSelf(float pSecondsElapsed) {
	}

	private boolean containsModifier(IEntityModifier pModifier) {
		for (int i = 0; i < mEntityModifiers.size(); i++) {
			if (mEntityModifiers.get(i) == pModifier) {
				return true;
			}
		}
		return false;
	}

	private void removeModifier(IEntityModifier pModifier) {
		for (int i = 0; i < mEntityModifiers.size(); i++) {
			if (mEntityModifiers.get(i) == pModifier) {
				mEntityModifiers.remove(i);
				return;
			}
		}
	}

	/**
	 * The engine's draw pass, once a frame after the update: visits the visible subtree.
	 */
	public void onDrawPass() {
		if (!mVisible) {
			return;
		}
		if (!mChildren.isEmpty()) {
			for (IEntity child : mChildren.toArray(NO_ENTITIES)) {
				if (child instanceof Entity && child.getParent() == this) {
					((Entity) child).onDrawPass();
				}
			}
		}
	}

	// ----- drawing -----

	/**
	 * Draws this entity and its children when visible. The canvas is in the parent's space.
	 */
	public void draw(Canvas pCanvas) {
		if (!mVisible) {
			return;
		}
		pCanvas.save();
		pCanvas.translate(mX, mY);
		if (mRotation != 0) {
			pCanvas.rotate(mRotation, getCenterX(), getCenterY());
		}
		if (mScaleX != 1 || mScaleY != 1) {
			pCanvas.scale(mScaleX, mScaleY, getScaleCenterX(), getScaleCenterY());
		}
		drawSelf(pCanvas);
		for (IEntity child : mChildren.toArray(NO_ENTITIES)) {
			if (child instanceof Entity) {
				((Entity) child).draw(pCanvas);
			}
		}
		pCanvas.restore();
	}

	/**
	 * Draws the entity itself; the canvas is already in the entity's local space.
	 */
	protected void drawSelf(Canvas pCanvas) {
	}

	// ----- coordinates -----

	/**
	 * Local to parent: scale about the scale centre, rotate about the centre, then translate.
	 */
	private void toParent(float[] pPoint) {
		float scx = getScaleCenterX();
		float scy = getScaleCenterY();
		float x = scx + (pPoint[0] - scx) * mScaleX;
		float y = scy + (pPoint[1] - scy) * mScaleY;
		if (mRotation != 0) {
			double rad = Math.toRadians(mRotation);
			float cos = (float) Math.cos(rad);
			float sin = (float) Math.sin(rad);
			float cx = getCenterX();
			float cy = getCenterY();
			float dx = x - cx;
			float dy = y - cy;
			x = cx + dx * cos - dy * sin;
			y = cy + dx * sin + dy * cos;
		}
		pPoint[0] = x + mX;
		pPoint[1] = y + mY;
	}

	private void fromParent(float[] pPoint) {
		float x = pPoint[0] - mX;
		float y = pPoint[1] - mY;
		if (mRotation != 0) {
			double rad = Math.toRadians(-mRotation);
			float cos = (float) Math.cos(rad);
			float sin = (float) Math.sin(rad);
			float cx = getCenterX();
			float cy = getCenterY();
			float dx = x - cx;
			float dy = y - cy;
			x = cx + dx * cos - dy * sin;
			y = cy + dx * sin + dy * cos;
		}
		float scx = getScaleCenterX();
		float scy = getScaleCenterY();
		if (mScaleX != 0) {
			x = scx + (x - scx) / mScaleX;
		}
		if (mScaleY != 0) {
			y = scy + (y - scy) / mScaleY;
		}
		pPoint[0] = x;
		pPoint[1] = y;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		// A new array each call here; AndEngine's Entity returns one shared array that the next
		// conversion overwrites.
		float[] point = new float[] { pX, pY };
		IEntity entity = this;
		while (entity instanceof Entity) {
			((Entity) entity).toParent(point);
			entity = entity.getParent();
		}
		return point;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		ArrayList<Entity> chain = new ArrayList<Entity>();
		IEntity entity = this;
		while (entity instanceof Entity) {
			chain.add((Entity) entity);
			entity = entity.getParent();
		}
		float[] point = new float[] { pX, pY };
		for (int i = chain.size() - 1; i >= 0; i--) {
			chain.get(i).fromParent(point);
		}
		return point;
	}
}
