// Stand-in for the maker's layer: the plain entity Layer<N>, child N of its scene.
package com.zenvetix.andengine.entity;

import org.andengine.entity.Entity;

public class LayerEntity extends LayoutEntity {
	private final Entity mEntity;

	public LayerEntity(String name, Entity entity) {
		super(name);
		mEntity = entity;
	}

	@Override
	public Entity getEntity() {
		return mEntity;
	}
}
