/*
 * Stand-in for the Google Mobile Ads class of this name, which no registry here serves: only the
 * members the editor calls, and no ad is ever loaded.
 */
package com.google.android.gms.ads;

/** A full-screen ad; the editor only declares a field of this type. */
public class InterstitialAd {
}
