// AndEngine stand-in.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Sprite> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * Empty: areas are always tried newest first, which AndEngine does only after this call.
	 */
	public void setOnAreaTouchTraversalFrontToBack() { }
	public void registerTouchArea(Sprite pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(Sprite pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Sprite area = mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent,
					x - area.getX() + area.getWidth() / 2, y - area.getY() + area.getHeight() / 2)) {
				return true;
			}
		}
		return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
