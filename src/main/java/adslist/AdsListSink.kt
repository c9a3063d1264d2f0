package adslist

import admodel.Ad

/** Takes the ads of a results list to show, with the rows that go between them. */
interface AdsListSink {
    /**
     * Shows [items] in order. [recommendations], when there are some, get a row of their own, and
     * [showBanner] asks for an advertising banner row among the ads.
     */
    fun submitAds(items: List<Ad>, recommendations: List<Any?>?, showBanner: Boolean)
}
