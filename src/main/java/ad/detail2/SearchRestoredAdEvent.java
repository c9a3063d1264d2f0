package ad.detail2;

import analytics.events.AdvertiserInfo;

import app.analytics2.EntryPoint;

/**
 * Its name says restored, but it passes SaveAction, so the label is "Save".
 */
public final class SearchRestoredAdEvent extends AdEvent implements AdDetailEventSetC {
    public final AdInfo adInfo;
    public final AdvertiserInfo searchParams;
    public final EntryPoint entryPoint;

    public SearchRestoredAdEvent(AdInfo adInfo, AdvertiserInfo advertiserInfo, EntryPoint entryPoint) {
        // Gives category "Detail", action "Clicked" and label "Save".
        super(SaveAction.instance);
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
