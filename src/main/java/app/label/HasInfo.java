/*
 * Marks an AnalyticsLoggable type that can supply an EntryPoint through getInfo.
 */
package app.label;

import app.analytics2.EntryPoint;

public interface HasInfo extends AnalyticsLoggable {
    EntryPoint getInfo();
}
