// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** A straight line: the game's jump height is 0. */
public class JumpModifier {
	private final float mDuration, mFromX, mToX, mFromY, mToY;
	private float mSecondsElapsed;

	/**
	 * pJumpHeight is ignored; AndEngine arcs Y by that height.
	 */
	public JumpModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, float pJumpHeight) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	public void onUpdate(float pSecondsElapsed, Entity pEntity) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		float done = mSecondsElapsed / mDuration;
		pEntity.setPosition(mFromX + (mToX - mFromX) * done, mFromY + (mToY - mFromY) * done);
	}
}
