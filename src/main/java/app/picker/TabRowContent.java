/*
 * Holds the arguments of PickerComposables.tabRowContent and replays that call as a composable
 * Function2, computing its flags from the fixed constant 224641 through updateChangedFlags rather
 * than from the incoming changed value.
 */
package app.picker;

import java.util.List;

import app.animation2.ListRepository;
import runtime.Composer;
import runtime.ComposeUpdater;
import runtime.ListState;
import runtime.MutableStateHolder;
import composables.PickerComposables;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {
    public final ListRepository isClient;
    public final List items;
    public final ListState selection;
    public final MutableStateHolder mutableState;
    public final MutableStateHolder isExpanded;
    public final MutableStateHolder angle;
    public final Function0 onTabSelected;
    public final Modifier colors;

    public TabRowContent(ListRepository isClient, List items, ListState selection, MutableStateHolder mutableState, MutableStateHolder isExpanded, MutableStateHolder angle, Function0 onTabSelected, Modifier colors, int changed) {
        this.isClient = isClient;
        this.items = items;
        this.selection = selection;
        this.mutableState = mutableState;
        this.isExpanded = isExpanded;
        this.angle = angle;
        this.onTabSelected = onTabSelected;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Local names differ from field names; follow the fields, which map one to one onto
        // tabRowContent's parameters in declaration order.
        ListRepository rotate = this.isClient;
        List items = this.items;
        ListState scroller = this.selection;
        MutableStateHolder second = this.mutableState;
        MutableStateHolder third = this.isExpanded;
        MutableStateHolder itemLabel = this.angle;
        Function0 onSelect = this.onTabSelected;
        Modifier modifier = this.colors;
        // The same constant is used on every call, whatever changed value the caller passes.
        int changedBits = ComposeUpdater.updateChangedFlags(224641);
        int flags = changedBits;
        // Arguments are positional and three are MutableStateHolder, so swapping mutableState,
        // isExpanded and angle would compile but give each to the wrong parameter.
        PickerComposables.tabRowContent(rotate, items, scroller, second, third, itemLabel, onSelect, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
