/*
 * Function1 that writes an incoming Integer into a ListState through setIntValue; both mode
 * branches do the same thing, so the mode has no effect on the result.
 */
package app.picker;

import runtime.ListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollToIndex implements Function1 {
    public final int mode;
    public final ListState state;

    public ScrollToIndex(ListState listState, int mode) {
        this.mode = mode;
        this.state = listState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // A non-Integer value throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                int intValue = ((Integer) value).intValue();
                ListState listState = this.state;
                listState.setIntValue(intValue);
                return Unit.INSTANCE;
            default:
                int index = ((Integer) value).intValue();
                ListState targetState = this.state;
                targetState.setIntValue(index);
                return Unit.INSTANCE;
        }
    }
}
