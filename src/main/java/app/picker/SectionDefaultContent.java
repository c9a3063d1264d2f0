/*
 * Composable wrapper that keeps the data of a single section item: its title, optional count,
 * enabled and visible flags, click callback, layout and modifier. When the composer calls it, it
 * replays these into ActivityIntents.sectionItem.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import collect.Collector;
import modifiers.Modifier;
import sections.ActivityIntents;
import runtime.Composer;
import runtime.ComposeUpdater;

public final class SectionDefaultContent implements Function2 {
    public final String title;
    /**
     * Integer rather than int, so a section can carry a null count, which is forwarded as is.
     */
    public final Integer count;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Collector layout;
    public final Modifier colors;

    public SectionDefaultContent(String title, Integer count, boolean enabled, boolean visible, Function0 onClick, Collector layout, Modifier colors, int flags) {
        this.title = title;
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.layout = layout;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The change flags are the constant 1 run through ComposeUpdater.updateChangedFlags on
        // every call.
        int updatedFlags = ComposeUpdater.updateChangedFlags(1);
        ActivityIntents.sectionItem(this.title, this.count, this.enabled, this.visible, this.onClick, this.layout, this.colors, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
