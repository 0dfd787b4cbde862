// Google Mobile Ads stand-in: no ad network.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Context mContext;
	private String mAdUnitId = "";
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) { mContext = pContext; }
	public void setAdUnitId(String pAdUnitId) { mAdUnitId = pAdUnitId; }
	public void setAdListener(AdListener pAdListener) { mAdListener = pAdListener; }

	public void loadAd(AdRequest pAdRequest) {
		// With no ad unit id nothing loads; Google's class throws IllegalStateException instead.
		if (!mAdUnitId.isEmpty()) {
			new Handler(Looper.getMainLooper()).post(() -> {
				mLoaded = true;
				mAdListener.onAdLoaded();
			});
		}
	}

	public boolean isLoaded() { return mLoaded; }

	public void show() {
		Dialog dialog = new Dialog(mContext);
		dialog.setOnDismissListener(pDialog -> mAdListener.onAdClosed());
		dialog.show();
	}
}
