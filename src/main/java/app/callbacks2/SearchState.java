package app.callbacks2;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

/**
 * Accessibility state of a view: the manager it reads and the accessibility services enabled in
 * it, which {@link AccessibilityStateListener} and {@link TouchExplorationListener} keep current.
 */
public final class SearchState {
    public final AccessibilityManager accessibilityManager;
    public List enabledServices;

    public SearchState(AccessibilityManager accessibilityManager) {
        this.accessibilityManager = accessibilityManager;
        // -1 asks for the services of every feedback type.
        this.enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
