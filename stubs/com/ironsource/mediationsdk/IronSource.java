// Stand-in for the ironSource mediation SDK, which no registry here serves: only the members that
// the app calls. There is no ad network: a load makes a blank ad ready (or a blank banner loaded) at
// once, and a show opens no ad screen. Each show is logged with its placement under the tag
// "IronSource", a failed one as a warning.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "init " + appKey);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            IronSourceError error = new IronSourceError(509, "No ads to show");
            Log.w("IronSource", "showInterstitial " + placementName + " failed: " + error);
            interstitialListener.onInterstitialAdShowFailed(error);
            return;
        }
        Log.i("IronSource", "showInterstitial " + placementName);
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.getBannerListener().onBannerAdLoaded();
    }
}
