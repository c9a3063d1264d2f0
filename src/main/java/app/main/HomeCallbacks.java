package app.main;

import navigation.NavigationItem;

/**
 * Callbacks from the home screen for navigation and refresh.
 */
public interface HomeCallbacks {
    void onNavigate(NavigationItem item);

    void onRefresh();
}
