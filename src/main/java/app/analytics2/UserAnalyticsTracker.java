/*
 * Declares a user-level analytics sink that is started, flushed, and fed user and agent data,
 * per-user counts and contact events.
 */
package app.analytics2;

import it.mivenia.android.model.entity.Agent;
import it.mivenia.android.model.entity.User;

import app.label.AnalyticsLoggable;

import java.util.List;
import java.util.Map;

public interface UserAnalyticsTracker {
    default void onListChanged(List list) {
    }

    default void onMapChanged(Map map) {
    }

    void onStart();

    void flush();

    void trackUserAgent(User user, Agent agent);

    void trackUserInfo(UserInfo userInfo);

    void trackContact(AnalyticsLoggable analyticsLoggable);
}
