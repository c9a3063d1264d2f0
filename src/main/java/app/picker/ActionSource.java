/*
 * Contract for a picker data source: it sends two picker elements as a message and exposes pending
 * and UI state holders.
 */
package app.picker;

import kotlin.coroutines.Continuation;

import flow.EventFlowHolder;
import app.picker2.PickerElement;

public interface ActionSource {
    Object sendMessage(PickerElement first, PickerElement second, Continuation continuation);

    EventFlowHolder getPendingState();

    EventFlowHolder getUiState();
}
