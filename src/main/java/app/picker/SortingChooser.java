/*
 * Composable Function2 that builds two callbacks, remembers them across recompositions in separate
 * replace groups, and passes them with sortId to PickerComposables.chooserContent. The first is an
 * ActionFunction over the selected-id state, the options and the save callback; the second is a
 * SortStepHandler in its index-selection mode over those states plus the old and current order
 * holders. Each callback is rebuilt only when one of its checked inputs changes or nothing is
 * remembered yet.
 */
package app.picker;

import java.util.List;

import app.animation2.ListRepository;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.EmptyMarker;
import runtime.ListState;
import runtime.MutableStateHolder;
import composables.PickerComposables;
import app.callbacks.ActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortingChooser implements Function2 {
    public final ListRepository sortId;
    public final MutableStateHolder selectedSortId;
    public final List sortOptions;
    public final Function0 onSortOrdersSaved;
    public final ListState onDelete;
    public final MutableStateHolder oldOrders;
    public final MutableStateHolder currentOrder;
    public final ListState onDismiss;

    public SortingChooser(ListRepository sortId, MutableStateHolder selectedSortId, List sortOptions, Function0 onSortOrdersSaved, ListState onDelete, MutableStateHolder oldOrders, MutableStateHolder currentOrder, ListState onDismiss) {
        this.sortId = sortId;
        this.selectedSortId = selectedSortId;
        this.sortOptions = sortOptions;
        this.onSortOrdersSaved = onSortOrdersSaved;
        this.onDelete = onDelete;
        this.oldOrders = oldOrders;
        this.currentOrder = currentOrder;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Work is skipped only when the low two bits of the changed value equal 2 and the composer
        // reports skipping; for example 6 has low bits 2 and may skip, while 5 has low bits 1 and
        // runs the body.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(1141719036);
            MutableStateHolder selected = this.selectedSortId;
            boolean actionInputsChanged = composer.changed(selected);
            List options = this.sortOptions;
            actionInputsChanged |= composer.changedInstance(options);
            Function0 onSaved = this.onSortOrdersSaved;
            boolean actionChanged = actionInputsChanged | composer.changed(onSaved);
            Object rememberedAction = composer.rememberedValue();
            Object delete = ComposerConstants.empty;
            // ComposerConstants.empty marks a slot with nothing remembered, so the first
            // composition always creates the ActionFunction.
            if (actionChanged || rememberedAction == delete) {
                Object sortOrder = new ActionFunction(selected, options, onSaved, 2);
                composer.updateRememberedValue(sortOrder);
                rememberedAction = sortOrder;
            }
            Function1 oops = (Function1) rememberedAction;
            // Each startReplaceGroup needs its matching endGroup before the next group starts, or
            // the composer's group structure becomes unbalanced.
            composer.endGroup(false);
            composer.startReplaceGroup(1141725229);
            boolean selectionChanged = composer.changed(selected);
            ListState listState = this.onDelete;
            // A change in any of these five inputs recreates the handler; otherwise the remembered
            // instance is reused.
            boolean handlerChanged = selectionChanged | composer.changed(listState) | composer.changedInstance(options) | composer.changed(this.oldOrders) | composer.changed(this.currentOrder);
            Object rememberedHandler = composer.rememberedValue();
            if (handlerChanged || rememberedHandler == delete) {
                SortStepHandler handler = new SortStepHandler(selected, listState, options, this.oldOrders, this.currentOrder, this.onDismiss);
                composer.updateRememberedValue(handler);
                rememberedHandler = handler;
            }
            Function1 chipSelector = (Function1) rememberedHandler;
            composer.endGroup(false);
            PickerComposables.chooserContent(this.sortId, oops, chipSelector, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
