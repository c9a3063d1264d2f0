/*
 * A flow that wraps another flow and passes each collection through a RequestFlowCollector. That
 * collector is bound to the owning view model and to the downstream collector. The kind field
 * picks the collector variant. Suspension from the inner collect is passed straight back to the
 * caller.
 */
package app.advertiser;

import app.continuations.WrappedSuspendCollector2;
import flow.FlowCollector2;
import flow.FlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentCollector
implements FlowSource {
    public final int kind;
    public final WrappedSuspendCollector2 source;
    public final ContactAdvertiserViewModel owner;

    public ContentCollector(WrappedSuspendCollector2 source, ContactAdvertiserViewModel owner, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector2 collector, Continuation continuation) {
        // Kind 0 builds a RequestFlowCollector of kind 0, and any other kind builds one of kind 2.
        // Both collect from the same source.
        switch (this.kind) {
            case 0: {
                RequestFlowCollector requestFlowCollector = new RequestFlowCollector(collector, this.owner, 0);
                Object result = ((FlowSource) this.source).collect(requestFlowCollector, continuation);
                // COROUTINE_SUSPENDED must reach the caller unchanged so the coroutine really
                // suspends. Any finished result becomes Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
        RequestFlowCollector requestFlowCollector = new RequestFlowCollector(collector, this.owner, 2);
        Object result = ((FlowSource) this.source).collect(requestFlowCollector, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
