/*
 * Collects a flow value into the view model's uiStateEvents by copying the current PickerUiState
 * with one field replaced. Mode 0 takes a Boolean and mode 1 a String query, each with its own
 * copy$default mask.
 */
package app.picker;

import flow.EventFlow;
import flow.FlowCollector2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueFlowCollector implements FlowCollector2 {
    public final int mode;
    public final PickerViewModel viewModel;

    public ValueFlowCollector(PickerViewModel pickerViewModel, int mode) {
        this.mode = mode;
        this.viewModel = pickerViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                boolean isTabletOrDesktop = ((Boolean) value).booleanValue();
                EventFlow uiState = this.viewModel.uiStateEvents;
                Object current;
                // retry until the state update is applied without a concurrent change
                while (!uiState.compareAndSet(current = uiState.getValue(), PickerUiState.copy$default((PickerUiState) current, isTabletOrDesktop, null, 126))) {
                }
                return Unit.INSTANCE;
            default:
                String query = (String) value;
                EventFlow queryState = this.viewModel.uiStateEvents;
                Object previous;
                // If another writer swaps in a new state between getValue and compareAndSet, the
                // set fails and the copy is rebuilt from the fresh state, so that writer's change
                // is kept.
                while (!queryState.compareAndSet(previous = queryState.getValue(), PickerUiState.copy$default((PickerUiState) previous, false, query, 111))) {
                }
                return Unit.INSTANCE;
        }
    }
}
