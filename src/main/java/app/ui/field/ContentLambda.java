/*
 * Stores every argument of one FieldDefaults.placeholder call so that call can be replayed later
 * as a Function2 taking a Composer and a changed mask.
 */
package app.ui.field;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.layout.ElementModifier;

import ui.runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {

    public final ElementModifier modifier;
    public final boolean isEnabled;
    public final int defaultFlags;
    public final boolean isSelected;
    public final FieldDefaults component;
    public final int changedFlags;
    public final int changedFlags1;
    public final String title;
    public final String subtitle;
    /**
     * Parameters are renamed on storage: text becomes title, cursorOffset subtitle, changed
     * changedFlags, flags changedFlags1 and defaults defaultFlags.
     */
    public ContentLambda(FieldDefaults component, String text, String cursorOffset, boolean isEnabled, boolean isSelected, ElementModifier modifier, int changed, int flags, int defaults) {
        this.component = component;
        title = text;
        this.subtitle = cursorOffset;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.modifier = modifier;
        changedFlags = changed;
        changedFlags1 = flags;
        defaultFlags = defaults;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // changedFlags goes through as an ordinary argument, while changedFlags1 has its lowest
        // bit set and passes through updateChangedFlags; defaultFlags is forwarded unchanged.
        component.placeholder(title, subtitle, isEnabled, isSelected, modifier, changedFlags, (Composer) composer, ComposeUpdater.updateChangedFlags(changedFlags1 | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
