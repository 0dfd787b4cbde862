package com.dallatia.toddlersblowupballons;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Banner and interstitial are kept in static fields so that ShowInterstatial can reach the
 * interstitial that showAds created earlier.
 */
public class AdManager {
	
	private static AdView mAdView;
	private static final String BANNER_ID = "";
	private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
	private static InterstitialAd mInterstitialAd;
	public static final int BANNER_AND_INTERSTITIAL = 0;
	public static final int INTERSTITIAL = 1;
	public static final int BANNER = 2;
	
	/**
	 * Starts Google Ads Banner Component 
	 * @param pActivity = Main Activity 
	 */
	private static void startBannerAds(Activity pActivity){
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

		// The layout must contain rootViewGroup as a RelativeLayout.
		RelativeLayout rootLayout = pActivity.findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the banner to the bottom edge of rootViewGroup, full width and only as tall as its
		// content.
		rLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

		// Create an ad.
		mAdView = new AdView(pActivity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);
		rootLayout.addView(mAdView, rLParams);

		// Start loading the ad in the background.
		mAdView.loadAd(adRequestBuilder.build());
		
	}
	/**
	 * Starts Google Ads Interstitial Component 
	 * @param pActivity = Main Activity
	 */
	private static void startInterstitialAds(Activity pActivity){
		// Create the interstitial.
				mInterstitialAd = new InterstitialAd(pActivity);
				mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);

				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
				adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

				// Start loading the interstitial in the background.
				mInterstitialAd.loadAd(adRequestBuilder.build());
					
				// Listen for any interstitial events.
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
					}
					
					@Override
					public void onAdClosed() {
						// Closing the interstitial is the exit step: the activity finishes, then
						// the process ends.
						ResourcesManager.getInstance().activity.finish();
						System.exit(0);
					}
				});
		
	}
	public static void ShowInterstatial(){
		// startInterstitialAds must have run first, since mInterstitialAd is only assigned there.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			ResourcesManager.getInstance().activity.finish();
			System.exit(0);
		}
	
	}
	
	/**
	 * Calls three type of ad components
	 * @param adType = advType code (INTERSTITIAL, BANNER, BANNER_AND_INTERSTITIAL)
	 * @param pActivity = Main Activity
	 */
	public static void showAds(int adType, Activity pActivity){
		if (adType == BANNER_AND_INTERSTITIAL){
			startInterstitialAds( pActivity);
			startBannerAds( pActivity);
		} else if (adType == INTERSTITIAL){
			startInterstitialAds( pActivity);
		} else {
			startBannerAds( pActivity);
		}
	}
}
