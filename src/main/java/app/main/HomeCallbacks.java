package app.main;

import androidx.activity.ComponentActivity;

/**
 * Callbacks from the home screen for navigation and refresh.
 */
public interface HomeCallbacks {
    void onNavigate(ComponentActivity item);

    void onRefresh();
}
