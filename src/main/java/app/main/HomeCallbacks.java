package app.main;

import androidx.activity.ComponentActivity;

/**
 * Callbacks from the home screen for navigation and refresh.
 */
public interface HomeCallbacks {
    void onNavigate(ComponentActivity item);

    void onRefresh();

    /**
     * Callbacks that hand each call on to the screen given, or do nothing when none is given.
     */
    final class Impl implements HomeCallbacks {
        private final HomeCallbacks target;

        public Impl(HomeCallbacks target) {
            this.target = target;
        }

        @Override
        public void onNavigate(ComponentActivity item) {
            if (target != null) {
                target.onNavigate(item);
            }
        }

        @Override
        public void onRefresh() {
            if (target != null) {
                target.onRefresh();
            }
        }
    }
}
