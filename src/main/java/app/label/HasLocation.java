/*
 * Marks an AnalyticsLoggable type that can supply an AdvertiserInfo through getLocation.
 */
package app.label;

import analytics.events.AdvertiserInfo;

public interface HasLocation extends AnalyticsLoggable {
    AdvertiserInfo getLocation();
}
