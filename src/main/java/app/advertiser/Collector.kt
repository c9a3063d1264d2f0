package app.advertiser

/**
 * The screen that hosts an [AdvertiserContactView] and is told about its call clicks (set through
 * setOnCallClickListener); the ad detail screen is one.
 */
interface Collector
