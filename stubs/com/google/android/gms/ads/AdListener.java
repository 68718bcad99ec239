package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener: InterstitialAd calls onAdClosed when its ad closes.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
