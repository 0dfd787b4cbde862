// Google Analytics v3 stand-in: nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance(Context pContext) { return INSTANCE; }

	/**
	 * Only logs; the real one sends a screen-view hit.
	 */
	public void activityStart(Activity pActivity) {
		Log.i("EasyTracker", "activityStart " + pActivity.getClass().getSimpleName());
	}

	public void activityStop(Activity pActivity) {
		Log.i("EasyTracker", "activityStop " + pActivity.getClass().getSimpleName());
	}
}
