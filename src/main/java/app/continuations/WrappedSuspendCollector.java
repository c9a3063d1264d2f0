/*
 * Adapts a FlowAdapter so it can be collected as a FlowSource. collect wraps the downstream
 * collector in a MappingFlowCollector or a TransformingCollector, picking the class and an integer
 * code by the type field. It then has the delegate collect into that wrapper. A
 * COROUTINE_SUSPENDED result is passed back as is, so the caller's coroutine suspends too; any
 * other result is replaced by Unit.
 */
package app.continuations;

import ads.list.FlowAdapter;

import app.listing.TransformingCollector;

import flow.FlowCollector2;
import flow.FlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrappedSuspendCollector implements FlowSource {
    /**
     * Chooses the wrapper in collect: 0 to 3 select a MappingFlowCollector, while 4 and every
     * other value select a TransformingCollector.
     */
    public final int type;
    public final FlowAdapter delegate;

    public WrappedSuspendCollector(FlowAdapter delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation continuation) {
        // The branches differ only in the wrapper class and its code: type 0 gives
        // MappingFlowCollector with code 0, type 2 gives code 6 and type 3 gives code 21.
        switch (this.type) {
            case 0:
                MappingFlowCollector outerCollector = new MappingFlowCollector(collector, 0);
                Object result = this.delegate.collect(outerCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                MappingFlowCollector outerCollector2 = new MappingFlowCollector(collector, 1);
                Object result2 = this.delegate.collect(outerCollector2, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                MappingFlowCollector outerCollector3 = new MappingFlowCollector(collector, 6);
                Object result3 = this.delegate.collect(outerCollector3, continuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 3:
                MappingFlowCollector outerCollector4 = new MappingFlowCollector(collector, 21);
                Object result4 = this.delegate.collect(outerCollector4, continuation);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            case 4:
                TransformingCollector outerCollector5 = new TransformingCollector(collector, 4);
                Object result5 = this.delegate.collect(outerCollector5, continuation);
                return result5 == CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
            // Covers type 5 and any value outside 0 to 4, all of which wrap the collector in a
            // TransformingCollector with code 7.
            default:
                TransformingCollector outerCollector6 = new TransformingCollector(collector, 7);
                Object result6 = this.delegate.collect(outerCollector6, continuation);
                return result6 == CoroutineSingletons.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
        }
    }
}
