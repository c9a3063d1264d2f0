/*
 * Flow backed by a channel that wraps a FlowSource and passes its capacity, overflow policy and
 * context up to BindingFactory. create builds a sibling over the same source with new settings.
 * collectTo sends collection straight to the source and turns any result that did not suspend into
 * Unit.
 */
package app.coroutines3;

import channels.BufferOverflow;

import flows.FlowCollector2;
import flows.FlowSource;

import dispatchers.FlowContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BufferedChannelFlow extends BindingFactory {
    // Bits 2, 4 and 8 of defaults select the default context, capacity and overflow.
    public BufferedChannelFlow(FlowSource flowSource, FlowContext flowContext, int capacity, BufferOverflow bufferOverflow, int defaults) {
        // Example: with defaults 6, bits 2 and 4 are set, so the context becomes
        // EmptyCoroutineContext and capacity becomes -3, while the given overflow is kept. Adding
        // bit 8 (defaults 14) also forces SUSPEND.
        super((defaults & 4) != 0 ? -3 : capacity, (defaults & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow, flowSource, (defaults & 2) != 0 ? EmptyCoroutineContext.INSTANCE : flowContext);
    }

    @Override
    public final SharedFlowHost create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        return new BufferedChannelFlow(capacity, bufferOverflow, this.flow, coroutineContext);
    }

    @Override
    public final FlowSource getProducer() {
        return this.flow;
    }

    @Override
    public final Object collectTo(FlowCollector2 flowCollector2, Continuation continuation) {
        Object c = this.flow.collect(flowCollector2, continuation);
        // COROUTINE_SUSPENDED has to be returned as is so the caller suspends; any other value
        // means collection has already completed.
        if (c == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return c;
        }
        return Unit.INSTANCE;
    }

    public BufferedChannelFlow(int capacity, BufferOverflow bufferOverflow, FlowSource flowSource, CoroutineContext coroutineContext) {
        super(capacity, bufferOverflow, flowSource, coroutineContext);
    }
}
