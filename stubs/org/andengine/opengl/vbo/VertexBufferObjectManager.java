// Stand-in for the game engine: the vertex buffer manager handed to drawn entities (nothing to manage here).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
