/*
 * Wraps a FlowSource delegate so that each collection goes through a chosen intermediate
 * collector. collect picks a MappingFlowCollector or a TransformingCollector, and its integer
 * code, from the type field. It lets the delegate collect into that wrapper and returns
 * COROUTINE_SUSPENDED unchanged, so suspension reaches the caller; otherwise it returns Unit. The
 * second constructor takes a kotlinx Flow, converts it through asFlowSource and hands it to the
 * first constructor.
 */
package app.continuations;

import app.listing.TransformingCollector;

import flow.FlowCollector2;
import flow.FlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrappedSuspendCollector2 implements FlowSource {
    /**
     * Types 0 to 3 map to MappingFlowCollector codes 3, 7, 27 and 29, and type 4 maps to
     * TransformingCollector code 8.
     */
    public final int type;
    public final FlowSource delegate;

    public WrappedSuspendCollector2(FlowSource source, int type) {
        this.type = type;
        this.delegate = source;
    }

    /** A plain flow as the source, wrapped so that it is collected like any other source. */
    public WrappedSuspendCollector2(kotlinx.coroutines.flow.Flow<?> upstream, int type) {
        this(flow.FlowSourceKt.asFlowSource(upstream), type);
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation continuation) {
        switch (this.type) {
            case 0:
                MappingFlowCollector outerCollector = new MappingFlowCollector(collector, 3);
                Object result = this.delegate.collect(outerCollector, continuation);
                // This is an identity check against COROUTINE_SUSPENDED. Returning the marker
                // tells the caller to suspend, while a finished collection reports Unit whatever
                // the delegate returned.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                MappingFlowCollector outerCollector2 = new MappingFlowCollector(collector, 7);
                Object result2 = this.delegate.collect(outerCollector2, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                MappingFlowCollector outerCollector3 = new MappingFlowCollector(collector, 27);
                Object result3 = this.delegate.collect(outerCollector3, continuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 3:
                MappingFlowCollector outerCollector4 = new MappingFlowCollector(collector, 29);
                Object result4 = this.delegate.collect(outerCollector4, continuation);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            case 4:
                TransformingCollector outerCollector5 = new TransformingCollector(collector, 8);
                Object result5 = this.delegate.collect(outerCollector5, continuation);
                return result5 == CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
            // Type 5 and any value outside 0 to 4 land here, wrapping the collector in a
            // TransformingCollector with code 9.
            default:
                TransformingCollector outerCollector6 = new TransformingCollector(collector, 9);
                Object result6 = this.delegate.collect(outerCollector6, continuation);
                return result6 == CoroutineSingletons.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
        }
    }
}
