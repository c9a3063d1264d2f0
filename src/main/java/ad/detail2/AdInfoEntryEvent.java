/*
 * Pairs a group item with an ad and reports the fixed AdDetail entry point through getInfo.
 */
package ad.detail2;

import app.analytics2.EntryPoint;

import app.label.HasIcon;
import app.label.HasInfo;

public final class AdInfoEntryEvent implements HasInfo, HasIcon {
    public final GroupItem source;
    public final AdInfo adInfo;
    public final EntryPoint entryPoint = EntryPoint.AdDetail;

    public AdInfoEntryEvent(GroupItem groupItem, AdInfo adInfo) {
        this.source = groupItem;
        this.adInfo = adInfo;
    }

    @Override
    public final EntryPoint getInfo() {
        return this.entryPoint;
    }

    /**
     * Always throws NullPointerException, so the ad can be read only through the adInfo field.
     */
    @Override
    public final AdInfo getIcon() {
        throw new NullPointerException();
    }
}
