/*
 * Analytics event for hiding an ad from its detail screen. The base constructor turns HideAdAction
 * into the strings Detail, Clicked and Hide, and the getters return the ad, the advertiser info
 * and the fixed AdDetail entry point.
 */
package ad.detail2;

import analytics.events.AdvertiserInfo;

import app.analytics2.EntryPoint;

public final class AdDetailHiddenEvent extends AdEvent implements AdDetailEventSet {
    public final AdInfo adInfo;
    public final AdvertiserInfo searchParams;
    public final EntryPoint entryPoint = EntryPoint.AdDetail;

    public AdDetailHiddenEvent(AdInfo adInfo, AdvertiserInfo advertiserInfo) {
        super(HideAdAction.instance);
        this.adInfo = adInfo;
        this.searchParams = advertiserInfo;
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
