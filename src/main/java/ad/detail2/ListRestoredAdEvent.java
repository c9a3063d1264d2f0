/*
 * Passes AdEventType and RestoredState to AdEvent, which gives category "Search", action
 * "Restored" and label "Ad". The ad, the advertiser info and the entry point chosen by the caller
 * come back through the three getters.
 */
package ad.detail2;

import analytics.events.AdvertiserInfo;

import app.analytics2.EntryPoint;

public final class ListRestoredAdEvent extends AdEvent implements AdDetailEventSetB {
    public final AdInfo adInfo;
    public final AdvertiserInfo searchParams;
    public final EntryPoint entryPoint;

    public ListRestoredAdEvent(AdInfo adInfo, AdvertiserInfo advertiserInfo, EntryPoint entryPoint) {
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
