/*
 * Bottom bar InfoHolder that carries EntryPoint.Sell and the int 2. A single shared instance is
 * created at class load, and the constructor hands its arguments straight to InfoHolder.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.EnumKind;
import app.label.InfoHolder;

public final
class BottomBarSellDestination
      extends InfoHolder {
    public static final BottomBarSellDestination instance;

    static {
        BottomBarSellDestination avatarSettingsEvent = new BottomBarSellDestination(EnumKind.BottomBar, EntryPoint.Sell, 2);
        instance = avatarSettingsEvent;
    }

    public BottomBarSellDestination(EnumKind type, EntryPoint entryPointDefault, int n) {
        super(type, entryPointDefault, n);
    }
}
