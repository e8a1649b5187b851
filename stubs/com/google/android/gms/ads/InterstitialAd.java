// Stand-in for the Google Mobile Ads SDK, which no registry here serves: loading needs no server,
// and showing a loaded ad closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    boolean loaded;
    AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Sets loaded at once; the SDK loads in the background, and isLoaded turns true later.
     */
    public void loadAd(AdRequest adRequest) {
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
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
