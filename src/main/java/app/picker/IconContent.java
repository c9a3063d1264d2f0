/*
 * Adapts a target, a Function1 and an extra value into a composable Function2 whose mode picks one
 * of three content functions. target and extra are stored as Object and cast per mode, so the
 * caller must supply types that match the mode it passes.
 */
package app.picker;

import runtime.Composer;
import runtime.ComposeUpdater;
import app.animation2.ListRepository;
import composables.PickerComposables;
import collection.CollectionUtils;
import helpers.PickerHelpers;
import holder.ListHolder;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int mode;
    public final Object target;
    public final Function1 colors;
    public final Object extra;

    public IconContent(Object target, Function1 colors, Object extra, int changed, int mode) {
        this.mode = mode;
        this.target = target;
        this.colors = colors;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int selected = this.mode;
        Object targetValue = this.target;
        Function1 callback = this.colors;
        Object extraValue = this.extra;
        // Modes 0 and 1 expect a ListRepository target and a Function1 extra; any other mode
        // expects a ListHolder and a Modifier, and a mismatch throws ClassCastException at the
        // cast.
        switch (selected) {
            case 0:
                int changedBits = ComposeUpdater.updateChangedFlags(1);
                int chooserFlags = changedBits;
                PickerComposables.chooserContent((ListRepository) targetValue, callback, (Function1) extraValue, composer, chooserFlags);
                return Unit.INSTANCE;
            case 1:
                // Mode 1 derives its flags from 385 rather than 1 before calling
                // CollectionUtils.iconContent.
                int rowBits = ComposeUpdater.updateChangedFlags(385);
                int rowFlags = rowBits;
                CollectionUtils.iconContent((ListRepository) targetValue, callback, (Function1) extraValue, composer, rowFlags);
                return Unit.INSTANCE;
            default:
                int helperBits = ComposeUpdater.updateChangedFlags(1);
                int helperFlags = helperBits;
                PickerHelpers.iconContent((ListHolder) targetValue, callback, (Modifier) extraValue, composer, helperFlags);
                return Unit.INSTANCE;
        }
    }
}
