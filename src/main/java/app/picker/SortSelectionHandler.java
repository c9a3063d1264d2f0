/*
 * Stores the arguments of CollectionUtils.selectionContent and replays that call when invoked as a
 * composable Function2 with a composer and a changed value.
 */
package app.picker;

import java.util.List;

import app.animation2.ListRepository;
import slider.SliderState;
import ui.Modifier;
import collection.CollectionUtils;
import runtime.ComposeUpdater;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SortSelectionHandler implements Function2 {
    public final List items;
    public final Function2 onSelected;
    public final Function2 onDismissed;
    public final Modifier colors;
    public final SliderState sliderState;
    public final ListRepository startIcon;
    public final ListRepository endIcon;
    public final String title;
    public final boolean selected;
    /**
     * First changed-flags word; invoke ORs 1 into it and passes it through updateChangedFlags.
     */
    public final int flags;
    /**
     * Second flags word, forwarded unaltered as the last argument.
     */
    public final int changedBits;

    public SortSelectionHandler(List items, Function2 onSelected, Function2 onDismissed, Modifier colors, SliderState sliderState, ListRepository startIcon, ListRepository endIcon, String title, boolean selected, int flags, int changedBits) {
        this.items = items;
        this.onSelected = onSelected;
        this.onDismissed = onDismissed;
        this.colors = colors;
        this.sliderState = sliderState;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.title = title;
        this.selected = selected;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int flagsValue = this.flags;
        int changedValue = this.changedBits;
        // The composer argument is cast straight to Composer. For the flags, a stored value of 4
        // becomes 5 before updateChangedFlags, while changedBits reaches selectionContent exactly
        // as stored.
        CollectionUtils.selectionContent(this.items, this.onSelected, this.onDismissed, this.colors, this.sliderState, this.startIcon, this.endIcon, this.title, this.selected, (Composer) composer, ComposeUpdater.updateChangedFlags(flagsValue | 1), changedValue);
        return Unit.INSTANCE;
    }
}
