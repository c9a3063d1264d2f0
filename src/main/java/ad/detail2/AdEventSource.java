/*
 * Contract for objects that supply an ad's info and an OpeningPoint on top of HasInfo.
 */
package ad.detail2;

import app.label.HasInfo;

public interface AdEventSource extends HasInfo {

    AdInfo getAdInfo();

    OpeningPoint getTracker();
}
