/*
 * Bottom bar InfoHolder with no entry point and the int 1. It differs from the default destination
 * only in that int, and one shared instance is built when the class loads.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.EnumKind;
import app.label.InfoHolder;

public final
class BottomBarSecondaryDestination
      extends InfoHolder {
    public static final BottomBarSecondaryDestination instance;

    static {
        BottomBarSecondaryDestination avatarSettingsEvent = new BottomBarSecondaryDestination(
              EnumKind.BottomBar,
              null, 1);
        instance = avatarSettingsEvent;
    }

    public BottomBarSecondaryDestination(EnumKind type, EntryPoint entryPointDefault, int n) {
        super(type, entryPointDefault, n);
    }
}
