/*
 * Singleton flow collector that ignores every value and returns Unit without suspending, so
 * collecting into it simply consumes the flow.
 */
package app.coroutines3;

import flows.FlowCollector2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpCollector implements FlowCollector2 {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override // flows.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
