// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final float mWidth, mHeight;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public boolean contains(float pX, float pY) {
		return Math.abs(pX - mX) * 2 <= mWidth && Math.abs(pY - mY) * 2 <= mHeight;
	}

	/**
	 * Compares axis-aligned boxes centred on each position; AndEngine's check also follows
	 * rotation and scale.
	 */
	public boolean collidesWith(Sprite pOtherSprite) {
		return Math.abs(mX - pOtherSprite.mX) * 2 < mWidth + pOtherSprite.mWidth
				&& Math.abs(mY - pOtherSprite.mY) * 2 < mHeight + pOtherSprite.mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
