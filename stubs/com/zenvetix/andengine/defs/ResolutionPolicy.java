// Stand-in for the maker's resolution policy helper: maps the engine config's policy to the engine's.
package com.zenvetix.andengine.defs;

import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.FixedResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RelativeResolutionPolicy;

public class ResolutionPolicy {

	public enum Kind {
		FILL, RATIO, FIXED, RELATIVE
	}

	public static IResolutionPolicy createResolutionPolicy(Kind kind, float width, float height) {
		switch (kind) {
		case FILL:
			return new FillResolutionPolicy();
		case FIXED:
			return new FixedResolutionPolicy((int) width, (int) height);
		case RELATIVE:
			return new RelativeResolutionPolicy(1);
		default:
			return new RatioResolutionPolicy(width, height);
		}
	}
}
