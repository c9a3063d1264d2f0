/*
 * Captures every argument of PickerComposables.chipRowContent so the call can be replayed later as
 * a Function2 taking a composer and a changed value. invoke copies the fields into locals, adjusts
 * the two changed-flag words and calls chipRowContent with the same values in the same order,
 * returning Unit.
 */
package app.picker;

import java.util.List;

import runtime.Composer;
import runtime.ComposeUpdater;
import app.picker2.PickerElement;
import composables.PickerComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipRowContent implements Function2 {
    public final String title;
    public final Function0 onDismiss;
    public final List items;
    public final List stringList;
    public final PickerElement holder;
    public final PickerElement secondHolder;
    public final Function2 onFirstChange;
    public final Function2 onSecondChange;
    public final String label;
    public final boolean enabled;
    public final boolean expanded;
    public final Long value;
    /**
     * Low word of changed flags as given by the caller; invoke ORs 1 into it before passing it
     * through updateChangedFlags.
     */
    public final int changed;
    /**
     * High word of changed flags; it goes through updateChangedFlags without the extra bit.
     */
    public final int changedHigh;
    /**
     * Defaults bitmask, forwarded to chipRowContent as stored.
     */
    public final int defaults;

    public ChipRowContent(String title, Function0 onDismiss, List items, List stringList, PickerElement holder, PickerElement secondHolder, Function2 onFirstChange, Function2 onSecondChange, String label, boolean enabled, boolean expanded, Long value, int changed, int changedHigh, int defaults) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.items = items;
        this.stringList = stringList;
        this.holder = holder;
        this.secondHolder = secondHolder;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.label = label;
        this.enabled = enabled;
        this.expanded = expanded;
        this.value = value;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int lowFlags = this.changed;
        int highFlags = this.changedHigh;
        String titleText = this.title;
        Function0 dismiss = this.onDismiss;
        List itemList = this.items;
        List stringList = this.stringList;
        PickerElement holder = this.holder;
        PickerElement otherHolder = this.secondHolder;
        Function2 firstChange = this.onFirstChange;
        Function2 secondChange = this.onSecondChange;
        String text = this.label;
        boolean isEnabled = this.enabled;
        boolean isExpanded = this.expanded;
        Long longValue = this.value;
        // Only the low word gets bit 1 set; for example a stored changed of 6 becomes 7 before
        // updateChangedFlags, while changedHigh is passed in unaltered.
        int changedBits = ComposeUpdater.updateChangedFlags(lowFlags | 1);
        int changedHighBits = ComposeUpdater.updateChangedFlags(highFlags);
        Long selectedValue = longValue;
        int defaultFlags = this.defaults;
        // Arguments are positional, and the two PickerElement holders and the two Function2
        // callbacks each share a type, so swapping either pair would still compile yet hand the
        // values to the wrong parameters.
        PickerComposables.chipRowContent(titleText, dismiss, itemList, stringList, holder, otherHolder, firstChange, secondChange, text, isEnabled, isExpanded, selectedValue, composer, changedBits, changedHighBits, defaultFlags);
        return Unit.INSTANCE;
    }
}
