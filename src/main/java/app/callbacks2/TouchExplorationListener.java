/*
 * Reacts to touch exploration turning on or off in one of two ways, chosen by kind. Kind 0
 * refetches the SearchState's enabled services list; any other kind updates how the dropdown's end
 * icon is exposed to accessibility.
 */
package app.callbacks2;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import dropdown.DropdownController;
import util.AdMapper;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final int kind;
   public final Object target;

   public TouchExplorationListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      switch(this.kind) {
      case 0: {
         SearchState state = (SearchState)this.target;
         // Unlike the accessibility state listener, this refetches the list whatever the new
         // state.
         state.enabledServices = state.accessibilityManager.getEnabledAccessibilityServiceList(-1);
         break;
      }
      default: {
         DropdownController controller = (DropdownController)this.target;
         AutoCompleteTextView input = controller.autoCompleteView;
         // Only for a present, non-editable input: mode 2 (no) hides the end icon from
         // accessibility while exploration is on, and mode 1 (yes) exposes it when off.
         if (input != null && !AdMapper.isEditable(input)) {
            byte mode;
            if (enabled) {
               mode = 2;
            } else {
               mode = 1;
            }

            controller.endIconView.setImportantForAccessibility(mode);
         }
      }
      }

   }
}
