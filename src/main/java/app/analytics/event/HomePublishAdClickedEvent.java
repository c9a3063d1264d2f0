/*
 * Singleton publish-click event that passes EnumKind.Home, EntryPoint.Home and 1 to InfoHolder.
 * Its three text getters return fixed strings: label "Publish", sub-label "Clicked" and hint
 * "Homepage". Equality is by class alone and hashCode is a constant, so an instance built with
 * other constructor arguments still equals INSTANCE.
 */
package app.analytics.event;

import app.analytics2.EntryPoint;
import app.label.EnumKind;
import app.label.HasLabels;
import app.label.InfoHolder;

public final class HomePublishAdClickedEvent extends InfoHolder implements HasLabels {
    public static final HomePublishAdClickedEvent INSTANCE = new HomePublishAdClickedEvent(EnumKind.Home, EntryPoint.Home, 1);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HomePublishAdClickedEvent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1370974009;
    }

    @Override
    public final String getLabel() {
        return "Publish";
    }

    @Override
    public final String getSubLabel() {
        return "Clicked";
    }

    @Override
    public final String getHint() {
        return "Homepage";
    }

    @Override
    public final String toString() {
        return "HomePublishAdClickedEvent";
    }

    public HomePublishAdClickedEvent(EnumKind enumKind, EntryPoint entryPoint, int i) {
        super(enumKind, entryPoint, i);
    }
}
