/*
 * Stand-in for the Google Mobile Ads class of this name, which no registry here serves: only the
 * members the editor calls, and no ad is ever loaded.
 */
package com.google.android.gms.ads;

/** A request for an ad, built with its Builder. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
