// Stand-in for the maker's layout game activity: the content is an Android layout holding the game view.
package com.zenvetix.andengine;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class WSWAndEngineLayoutActivity extends WSWAndEngineActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		setContentView(getLayoutID());
		mRenderSurfaceView = (RenderSurfaceView) findViewById(getRenderSurfaceViewID());
		mRenderSurfaceView.setRenderer(mEngine);
	}
}
