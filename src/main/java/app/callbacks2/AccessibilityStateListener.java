/*
 * Keeps the shared SearchState's list of enabled accessibility services in step with the
 * accessibility manager. Each on/off change either refetches the full list or clears it.
 */
package app.callbacks2;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
   public final SearchState host;

   public AccessibilityStateListener(SearchState host) {
      this.host = host;
   }

   @Override
   public final void onAccessibilityStateChanged(boolean enabled) {
      SearchState state = this.host;
      List services;
      if (enabled) {
         // Passing -1 as the feedback-type mask asks for services of every feedback type.
         services = state.accessibilityManager.getEnabledAccessibilityServiceList(-1);
      } else {
         // When accessibility turns off, the list is not queried but replaced with the shared
         // empty list, so readers see zero services.
         services = EmptyList.INSTANCE;
      }

      state.enabledServices = services;
   }
}
