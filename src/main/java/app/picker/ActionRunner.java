/*
 * Wraps a tooltip-text lambda as a two-argument composable callback that, when invoked with a
 * composer, forwards to one of three actionContent functions chosen by the stored mode. Mode 0
 * uses PickerComposables, mode 1 AppStateHolder, and any other value PickerHelpers.
 */
package app.picker;

import runtime.Composer;
import runtime.ComposeUpdater;
import composables.PickerComposables;
import appstate.AppStateHolder;
import helpers.PickerHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRunner implements Function2 {
    public final int mode;
    public final Function0 tooltipText;

    public ActionRunner(int changedFlags, int mode, Function0 tooltipText) {
        this.mode = mode;
        this.tooltipText = tooltipText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int selected = this.mode;
        Function0 content = this.tooltipText;
        // Every branch passes the same content lambda and the result of updateChangedFlags(1);
        // only the target class differs, so an unlisted mode such as 5 falls through to
        // PickerHelpers.
        switch (selected) {
            case 0:
                int changed = ComposeUpdater.updateChangedFlags(1);
                PickerComposables.actionContent(content, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int appStateFlags = ComposeUpdater.updateChangedFlags(1);
                AppStateHolder.actionContent(content, composer, appStateFlags);
                return Unit.INSTANCE;
            default:
                int helperFlags = ComposeUpdater.updateChangedFlags(1);
                PickerHelpers.actionContent(content, composer, helperFlags);
                return Unit.INSTANCE;
        }
    }
}
