// AndEngine stand-in.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::onTick;
	private Scene mScene;
	private long mLastTickMillis;

	public Engine(EngineOptions pEngineOptions) { mEngineOptions = pEngineOptions; }

	public void start() {
		mLastTickMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, 16);
	}

	public void stop() { mHandler.removeCallbacks(mTick); }

	private void onTick() {
		long now = SystemClock.uptimeMillis();
		// Ticks come from a main-looper Handler every 16 ms rather than AndEngine's update thread,
		// so game time moves only while the looper runs.
		mHandler.postDelayed(mTick, 16);
		mScene.onUpdate((now - mLastTickMillis) / 1000f);
		mLastTickMillis = now;
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		Camera camera = mEngineOptions.getCamera();
		mScene.onSceneTouchEvent(new TouchEvent(pEvent.getX() * camera.getWidth() / pView.getWidth(),
				(1 - pEvent.getY() / pView.getHeight()) * camera.getHeight(), pEvent.getActionMasked()));
		return true;
	}

	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	/**
	 * Each call builds a new manager; AndEngine returns the one it holds.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() { return new VertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return new TextureManager(); }
	public FontManager getFontManager() { return new FontManager(); }
	public MusicManager getMusicManager() { return new MusicManager(); }
	public SoundManager getSoundManager() { return new SoundManager(); }
}
