/*
 * Built through AdEvent's origin-and-state constructor with AdEventType and RestoredState, so its
 * strings are "Search", "Restored" and "Ad". It has the same fields and getters as
 * ListRestoredAdEvent but implements AdDetailEventSetC instead of AdDetailEventSetB.
 */
package ad.detail2;

import analytics.events.AdvertiserInfo;

import app.analytics2.EntryPoint;

/**
 * Search-origin event in the Restored state, labelled "Ad", carrying the ad, advertiser info and
 * entry point.
 */
public final class SearchRestoredAdEvent extends AdEvent implements AdDetailEventSetC {
    public final AdInfo adInfo;
    public final AdvertiserInfo searchParams;
    public final EntryPoint entryPoint;

    public SearchRestoredAdEvent(AdInfo adInfo, AdvertiserInfo advertiserInfo, EntryPoint entryPoint) {
        super(AdEventType.instance, RestoredState.instance);
        this.adInfo = adInfo;
        this.searchParams = advertiserInfo;
        this.entryPoint = entryPoint;
    }

    @Override
    public final AdInfo getIcon() {
        return adInfo;
    }

    @Override
    public final AdvertiserInfo getLocation() {
        return searchParams;
    }

    @Override
    public final EntryPoint getInfo() {
        return entryPoint;
    }
}
