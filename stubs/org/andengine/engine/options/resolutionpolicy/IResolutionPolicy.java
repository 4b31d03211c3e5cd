// Stand-in for the game engine: how the view is sized (the layout sizes the view here; kept as a setting).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
