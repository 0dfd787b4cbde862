// AndEngine stand-in.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {
	/**
	 * Size ignored; nothing is uploaded.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) { }
	public void load() { }
}
