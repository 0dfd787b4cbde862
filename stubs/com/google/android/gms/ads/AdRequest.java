// Google Mobile Ads stand-in: no ad network.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		public Builder addTestDevice(String pDeviceId) { return this; }
		public AdRequest build() { return new AdRequest(); }
	}
}
