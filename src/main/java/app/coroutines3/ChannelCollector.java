/*
 * Flow collector that hands each emitted value to the collector held inside an EmittedValueImpl
 * target. It passes suspension through and otherwise returns Unit.
 */
package app.coroutines3;

import channels.EmittedValue;
import channels.EmittedValueImpl;

import flows.FlowCollector2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelCollector implements FlowCollector2 {
    public final EmittedValue target;

    public ChannelCollector(EmittedValue emittedValue) {
        this.target = emittedValue;
    }

    @Override // flows.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires the target to be an EmittedValueImpl; any other EmittedValue throws
        // ClassCastException here.
        Object emit = ((EmittedValueImpl) this.target).collector.emit(obj, continuation);
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
