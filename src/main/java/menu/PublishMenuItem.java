/*
 * Info holder with fixed labels whose shared PUBLISH instance uses the ProfileMenu kind, the Menu
 * entry point and position 1. The label, sub-label and hint are the constants Publish, Clicked and
 * Menu, whatever the constructor receives.
 */
package menu;

import app.analytics2.EntryPoint;

import app.label.EnumKind;
import app.label.HasLabels;
import app.label.InfoHolder;

public final class PublishMenuItem extends InfoHolder implements HasLabels {
    public static final PublishMenuItem PUBLISH = new PublishMenuItem(EnumKind.ProfileMenu, EntryPoint.Menu, 1);

    public PublishMenuItem(EnumKind enumKind, EntryPoint entryPoint, int position) {
        super(enumKind, entryPoint, position);
    }

    @Override // app.label.HasLabels
    public final String getLabel() {
        return "Publish";
    }

    @Override // app.label.HasLabels
    public final String getSubLabel() {
        return "Clicked";
    }

    @Override // app.label.HasLabels
    public final String getHint() {
        return "Menu";
    }
}
