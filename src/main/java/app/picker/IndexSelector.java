/*
 * Turns an integer index from a picker into a state update: it stores the element at that index in
 * selectedState and then reports the selected and other elements through onChange. The mode
 * decides only the argument order of that report.
 */
package app.picker;

import java.util.List;

import runtime.MutableStateHolder;
import app.picker2.PickerElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexSelector implements Function1 {
    public final int mode;
    public final List items;
    public final Function2 onChange;
    public final MutableStateHolder selectedState;
    public final MutableStateHolder otherState;

    public IndexSelector(List items, Function2 onChange, MutableStateHolder selectedState, MutableStateHolder otherState, int mode) {
        this.mode = mode;
        this.items = items;
        this.onChange = onChange;
        this.selectedState = selectedState;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                int index = ((Integer) value).intValue();
                // List.get throws IndexOutOfBoundsException for an index outside the items, before
                // any state changes.
                this.selectedState.setValue((PickerElement) this.items.get(index));

                PickerElement pickerElement = (PickerElement) this.selectedState.getValue();
                PickerElement second = (PickerElement) this.otherState.getValue();
                // Reads back from selectedState after setting it, so onChange sees the element
                // just stored as its first argument.
                this.onChange.invoke(pickerElement, second);
                return Unit.INSTANCE;
            default:
                int position = ((Integer) value).intValue();
                this.selectedState.setValue((PickerElement) this.items.get(position));
                // Here the order is reversed: otherState first, the newly selected element second.
                this.onChange.invoke((PickerElement) this.otherState.getValue(), (PickerElement) this.selectedState.getValue());
                return Unit.INSTANCE;
        }
    }
}
