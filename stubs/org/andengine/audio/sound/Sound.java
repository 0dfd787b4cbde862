// AndEngine stand-in.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;

	public Sound(String pAssetPath) { mAssetPath = pAssetPath; }
	/**
	 * Only logs; AndEngine plays it.
	 */
	public void play() { Log.i("Sound", "play " + mAssetPath); }
}
