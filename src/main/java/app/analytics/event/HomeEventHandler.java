/*
 * Stateless singleton implementing AnalyticsLoggable, with no members of its own.
 */
package app.analytics.event;

import app.label.AnalyticsLoggable;

public final class HomeEventHandler implements AnalyticsLoggable {
    public static final HomeEventHandler INSTANCE = new HomeEventHandler();
}
