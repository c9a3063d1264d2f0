/*
 * Builds a lookup table sized to the NavigationItem constants, for use by switch statements. Slot
 * 3 is set to case 1, and every other slot stays 0.
 */
package app.analytics;

import navigation.NavigationItem;

public abstract class NavigationSwitchMap {
   public static final int[] $SwitchMap$navigation$NavigationItem;

   static {
      int[] ordinals = new int[NavigationItem.values().length];
      // If Home is absent at runtime, the NoSuchFieldError is caught and the table keeps its
      // zeros.
      try {
         NavigationItem item = NavigationItem.Home;
         ordinals[3] = 1;
      } catch (NoSuchFieldError e) {
         // constant not present at runtime
      }
      $SwitchMap$navigation$NavigationItem = ordinals;
   }
}
