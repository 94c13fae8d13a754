/*
 * Stand-in for the Google Mobile Ads class of this name, which no registry here serves: only the
 * members the editor calls, and no ad is ever loaded.
 */
package com.google.android.gms.ads;

/** A banner size; SMART_BANNER is the screen's width. */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
