/*
 * Bottom bar InfoHolder with no entry point and the int 0. One shared instance is created at class
 * load, and the constructor passes all three values to InfoHolder unchanged.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.EnumKind;
import app.label.InfoHolder;

public final
class BottomBarDefaultDestination
      extends InfoHolder {
    public static final BottomBarDefaultDestination instance;

    static {
        BottomBarDefaultDestination avatarSettingsEvent = new BottomBarDefaultDestination(EnumKind.BottomBar, null, 0);
        instance = avatarSettingsEvent;
    }

    public BottomBarDefaultDestination(EnumKind type, EntryPoint entryPointDefault, int n) {
        super(type, entryPointDefault, n);
    }
}
