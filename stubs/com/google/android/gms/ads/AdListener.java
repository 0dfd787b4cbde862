// Google Mobile Ads stand-in: no ad network.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() { }
	public void onAdClosed() { }
}
