// AndEngine stand-in.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
			throws IOException {
		// Opens the asset only; AndEngine also prepares a MediaPlayer.
		pContext.getAssets().open(pAssetPath).close();
		return new Music(pAssetPath);
	}
}
