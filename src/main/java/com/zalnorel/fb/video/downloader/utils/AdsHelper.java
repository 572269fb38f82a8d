/*
 * Builds an interstitial ad for the held activity, gives it the ad unit id from the activity's
 * string resources and a listener, then requests it. The listener calls show from its load
 * callback, so the ad appears only once loading reports success.
 */
package com.zalnorel.fb.video.downloader.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalnorel.fb.video.downloader.R;

/**
 * Loads a full-screen interstitial ad for an activity and shows it as soon as it has loaded.
 */
public class AdsHelper {

    Activity mActivity;

    public AdsHelper(Activity activity) {
        mActivity = activity;
    }

    public void activateInterestial() {
        final InterstitialAd interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdUnitId(mActivity.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        // The request goes last, after the listener is set, so a load that reports back at once
        // still reaches show.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
