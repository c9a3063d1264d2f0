/*
 * Marks an AnalyticsLoggable type that can supply an AdInfo through getIcon.
 */
package app.label;

import ad.detail2.AdInfo;

public interface HasIcon extends AnalyticsLoggable {
    AdInfo getIcon();
}
