/*
 * Collects the placement id strings in one class, with one public constant per ad format. They are
 * compile-time constants, so Java copies them into every class that reads them, and those classes
 * must be rebuilt after a value changes.
 */
package com.seldevex.fkaxc.config;

/**
 * Placement ids of the ad units. Replace each placeholder with the id the ad network gives.
 */
public class AdPlacementIds {
    public static final String splashPlacementId = "YOUR_SPLASH_PLACEMENT_ID";
    public static final String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String fInterstitialPlacementId = "YOUR_FINTERSTITIAL_PLACEMENT_ID";
    public static final String nativePlacementId = "YOUR_NATIVE_PLACEMENT_ID";
    public static final String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String REWARD_VIDEO = "YOUR_REWARD_VIDEO_PLACEMENT_ID";
}
