/*
 * A balloon that, once built, places itself on the shared object layer at a random x with y 800
 * and starts three behaviours at once: a per-frame needle collision check, a jump animation and a
 * 7-second removal timer. On a hit it plays the shared sound, shows the shared burst sprite at its
 * spot for 0.015 s, adds one to the shared count and rebuilds the score text. All shared state
 * comes from the ResourcesManager singleton, whose vbom, objectEntity, activity, mSound,
 * mBombSprite, menuEntity, font and engine must be set before the first balloon exists.
 */
package com.dallatia.toddlersblowupballons;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BalonSprite extends Sprite {
	Sprite mSprite;
	private static float mX = -20, mY = -20;
	private Scene mScene;
	static ResourcesManager resourcesManager = ResourcesManager.getInstance();
	Random rnd = new Random();
	JumpModifier jumpModifier;
	IUpdateHandler bombHandler;

	public BalonSprite(ITextureRegion pTextureRegion, Scene pScene) {
		super(mX, mY, pTextureRegion, resourcesManager.vbom);
		mScene = pScene;
		resourcesManager.objectEntity.attachChild(this);
		mScene.registerTouchArea(this);
		// nextInt(345) + 5 keeps x within 5..349.
		setX(rnd.nextInt(400 - 55) + 5);
		setY(800);
		mSprite = this;
		Bomb();
		Fly();
		Kill();
		
	}
	/**
	 * while sprite is flying , control the sprite collision with needle
	 * if there is collision method will work for animation
	 */
	private void Bomb() {
		mScene.registerUpdateHandler(bombHandler = new IUpdateHandler() {
			@Override
			public void reset() {
				mScene.unregisterUpdateHandler(this);
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mSprite.collidesWith(resourcesManager.activity.needleSprite)) {
					// Unregistering this handler first makes the pop run at most once per balloon,
					// even though the detached sprite keeps its position.
					reset();
					resourcesManager.mSound.play();
					resourcesManager.objectEntity.detachChild(mSprite);
					resourcesManager.objectEntity.detachChild(resourcesManager.mBombSprite);
					resourcesManager.mBombSprite.setPosition(mSprite.getX(), mSprite.getY());
					resourcesManager.objectEntity.attachChild(resourcesManager.mBombSprite);
					mScene.registerUpdateHandler(new TimerHandler(0.015f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							mScene.unregisterUpdateHandler(pTimerHandler);
							resourcesManager.objectEntity.detachChild(resourcesManager.mBombSprite);
						}
					}));
					// The old Text is detached and a new one built, so the menu layer shows a
					// single count; for example, a count of 4 becomes a new Text showing "5".
					resourcesManager.Count =  resourcesManager.Count +1;
					resourcesManager.menuEntity.detachChild(resourcesManager.text);
					resourcesManager.text = new Text(390, 770, ResourcesManager.getInstance().font, ""
							+ resourcesManager.Count
							, resourcesManager.engine.getVertexBufferObjectManager());
					resourcesManager.menuEntity.attachChild(resourcesManager.text);
				}
			}
		});

	}
	/**
	 * if sprite does not collide needle and still flying in 7 second , 
	 * following method will kill the sprite
	 */
	private void Kill(){
		// Runs whether or not the balloon popped. It also removes the touch area and the collision
		// handler, so a balloon that has flown off can no longer be hit.
		mScene.registerUpdateHandler(new TimerHandler(7.0f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mScene.unregisterUpdateHandler(pTimerHandler);				
				resourcesManager.objectEntity.detachChild(mSprite);
				mScene.unregisterTouchArea(mSprite);
				mScene.unregisterUpdateHandler(bombHandler);
			}
		}));
	}
	/**
	 * jumpmodifier animates balloon automaticly to a random direction and with a random second
	 */
	private void Fly(){
		// The arguments are duration, fromX, toX, fromY, toY and jump height. The duration is 2..5
		// s, so every flight ends before the 7 s removal timer. The path runs from y 800 to -150
		// toward a random x in 0..479, with no arc because the jump height is 0.
		jumpModifier = new JumpModifier(rnd.nextInt(4) + 2, getX(),
				rnd.nextInt(480), getY(), -150, 0);
		registerEntityModifier(jumpModifier);
	}
}
