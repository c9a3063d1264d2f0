/*
 * Holds an ad's AdInfo, AdvertiserInfo and an EntryPoint, and passes RestoreAction.instance to the
 * AdEvent base. getIcon, getLocation and getInfo return those three stored values.
 */
package ad.detail2;

import analytics.events.AdvertiserInfo;
import app.analytics2.EntryPoint;

public final class AdDetailStateB extends AdEvent implements AdDetailEventSetB {

    public final EntryPoint action;
    public final AdInfo info;
    public final AdvertiserInfo section;

    public AdDetailStateB(AdInfo adInfo, AdvertiserInfo advertiserInfo, EntryPoint entryPoint) {
        // The restore singleton is what sets this state apart from the A, C and D variants, which
        // pass the hide, save and unsave singletons.
        super(RestoreAction.instance);
        this.info = adInfo;
        this.section = advertiserInfo;
        this.action = entryPoint;
    }

    @Override
    public final AdInfo getIcon() {
        return this.info;
    }

    @Override
    public final AdvertiserInfo getLocation() {
        return this.section;
    }

    @Override
    public final EntryPoint getInfo() {
        return this.action;
    }
}
