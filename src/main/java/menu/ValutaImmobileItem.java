/*
 * Info holder with fixed labels whose shared VALUTA_IMMOBILE instance uses the ProfileMenu kind,
 * the Menu entry point and position 0, where the publish and profile items use 1 and 2. The label
 * accessors return Valuta Immobile, Clicked and Menu whatever the constructor receives.
 */
package menu;

import app.analytics2.EntryPoint;

import app.label.EnumKind;
import app.label.HasLabels;
import app.label.InfoHolder;

public final class ValutaImmobileItem extends InfoHolder implements HasLabels {
    public static final ValutaImmobileItem VALUTA_IMMOBILE = new ValutaImmobileItem(EnumKind.ProfileMenu, EntryPoint.Menu, 0);

    public ValutaImmobileItem(EnumKind enumKind, EntryPoint entryPoint, int position) {
        super(enumKind, entryPoint, position);
    }

    @Override // app.label.HasLabels
    public final String getLabel() {
        return "Valuta Immobile";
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
