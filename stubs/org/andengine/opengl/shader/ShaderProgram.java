// Stand-in for the game engine: a shader program type (drawing uses android.graphics.Canvas instead).
package org.andengine.opengl.shader;

public class ShaderProgram {
}
