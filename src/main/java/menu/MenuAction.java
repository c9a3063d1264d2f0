/*
 * Immutable holder for a menu category, action and enabled flag that reports EntryPoint.Menu as
 * its info whatever the fields hold.
 */
package menu;

import android.os.Parcelable;

import app.analytics2.EntryPoint;

import app.label.HasInfo;

public final class MenuAction implements HasInfo {
    public final String category;
    public final String action;
    public final boolean enabled;

    public MenuAction(String category, String action, boolean enabled) {
        // Reading CREATOR makes sure EntryPoint is initialized.
        Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
        this.category = category;
        this.action = action;
        this.enabled = enabled;
    }

    /**
     * Every instance returns the same constant; the fields play no part.
     */
    @Override // app.label.HasInfo
    public final EntryPoint getInfo() {
        return EntryPoint.Menu;
    }
}
