/*
 * Info holder whose shared PROFILE_MENU instance pairs the ProfileMenu kind with the Menu entry
 * point and position 2; construction goes straight to the base.
 */
package menu;

import app.analytics2.EntryPoint;

import app.label.EnumKind;
import app.label.InfoHolder;

public final class ProfileMenuItem extends InfoHolder {
    public static final ProfileMenuItem PROFILE_MENU = new ProfileMenuItem(EnumKind.ProfileMenu, EntryPoint.Menu, 2);

    public ProfileMenuItem(EnumKind enumKind, EntryPoint entryPoint, int position) {
        super(enumKind, entryPoint, position);
    }
}
