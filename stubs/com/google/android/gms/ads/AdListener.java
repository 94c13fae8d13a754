/*
 * Stand-in for the Google Mobile Ads class of this name, which no registry here serves: only the
 * members the editor calls, and no ad is ever loaded.
 */
package com.google.android.gms.ads;

/** Callbacks of an ad; the stand-in loads none, so none is called. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
