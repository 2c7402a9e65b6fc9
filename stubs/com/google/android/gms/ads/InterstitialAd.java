// Stand-in for the ads library's InterstitialAd, which is not served here. An ad is ready as soon
// as loadAd has run; show() uses it up, logs the showing under the tag "Ads" and closes it at once
// as a player would, so the listener's onAdClosed runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here, whereas the library's InterstitialAd throws from loadAd when no id
     * was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
