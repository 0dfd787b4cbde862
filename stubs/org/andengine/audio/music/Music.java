// AndEngine stand-in.
package org.andengine.audio.music;

import android.util.Log;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public Music(String pAssetPath) { mAssetPath = pAssetPath; }

	/**
	 * Only logs and sets a flag; no sound plays, unlike AndEngine.
	 */
	public void play() {
		Log.i("Music", "play " + mAssetPath);
		mPlaying = true;
	}

	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public boolean isPlaying() { return mPlaying; }
	public boolean isLooping() { return mLooping; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
	public float getVolume() { return mVolume; }
	public void setVolume(float pVolume) { mVolume = pVolume; }
}
