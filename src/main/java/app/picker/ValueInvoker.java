/*
 * Zero-argument callback that reads the current values of two state holders at call time and
 * passes them to the stored two-argument action. Kind 0 passes them untyped; any other kind casts
 * both to PickerElement first.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.MutableStateHolder;
import app.picker2.PickerElement;

public final class ValueInvoker implements Function0 {
    public final int kind;
    public final Function2 action;
    public final MutableStateHolder first;
    public final MutableStateHolder second;

    public ValueInvoker(Function2 action, MutableStateHolder first, MutableStateHolder second, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.first.getValue(), this.second.getValue());
                break;
            default:
                // A holder whose value is not a PickerElement makes this cast throw before the
                // action runs; null values pass the cast.
                this.action.invoke((PickerElement) this.first.getValue(), (PickerElement) this.second.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
