/*
 * Adapts a C0 into a Flow. On each collect it wraps the downstream collector in a wrapper chosen
 * by a fixed integer kind, then passes that wrapper and the caller's continuation to the
 * delegate's c method. Kinds 0 to 8 use MappingFlowCollector and every other kind uses
 * TransformingCollector, each with its own integer code. Both fields are final and set once in the
 * constructor, so a given instance picks the same wrapper on every collect call.
 */
package app.note;

import app.continuations.MappingFlowCollector;
import app.listing.TransformingCollector;
import bm.C0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationDispatcher implements Flow {
    /**
     * The source handed each wrapped collector; the same delegate serves every collect call on
     * this instance.
     */
    public final C0 delegate;
    /**
     * Selects the wrapper in collect; any value outside 0 to 14, negatives included, falls to the
     * default branch.
     */
    public final int kind;

    // Each kind wraps the downstream collector differently before collecting the delegate.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The second wrapper argument differs by kind. Kinds 0 to 8 give MappingFlowCollector
        // codes 4, 10, 14, 15, 16, 17, 18, 19 and 26 in that order. Kinds 9 to 14 give
        // TransformingCollector codes 0, 1, 5, 11, 12 and 13.
        switch (kind) {
            case 0:
                MappingFlowCollector mappingCollector = new MappingFlowCollector(collector, 4);
                delegate.c(mappingCollector, continuation);
                // Every branch returns COROUTINE_SUSPENDED whatever c returns; that is the
                // coroutine marker telling the caller that collect has suspended.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                MappingFlowCollector mappingCollector2 = new MappingFlowCollector(collector, 10);
                delegate.c(mappingCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Kind 2 passes code 14, the same number the default branch passes, but to
            // MappingFlowCollector rather than TransformingCollector, so the two kinds do not
            // share a wrapper.
            case 2:
                MappingFlowCollector mappingCollector3 = new MappingFlowCollector(collector, 14);
                delegate.c(mappingCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                MappingFlowCollector mappingCollector4 = new MappingFlowCollector(collector, 15);
                delegate.c(mappingCollector4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                MappingFlowCollector mappingCollector5 = new MappingFlowCollector(collector, 16);
                delegate.c(mappingCollector5, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                MappingFlowCollector mappingCollector6 = new MappingFlowCollector(collector, 17);
                delegate.c(mappingCollector6, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                MappingFlowCollector mappingCollector7 = new MappingFlowCollector(collector, 18);
                delegate.c(mappingCollector7, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                MappingFlowCollector mappingCollector8 = new MappingFlowCollector(collector, 19);
                delegate.c(mappingCollector8, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                MappingFlowCollector mappingCollector9 = new MappingFlowCollector(collector, 26);
                delegate.c(mappingCollector9, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 9:
                TransformingCollector transformingCollector = new TransformingCollector(collector, 0);
                delegate.c(transformingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 10:
                TransformingCollector transformingCollector2 = new TransformingCollector(collector, 1);
                delegate.c(transformingCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 11:
                TransformingCollector transformingCollector3 = new TransformingCollector(collector, 5);
                delegate.c(transformingCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 12:
                TransformingCollector transformingCollector4 = new TransformingCollector(collector, 11);
                delegate.c(transformingCollector4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 13:
                TransformingCollector transformingCollector5 = new TransformingCollector(collector, 12);
                delegate.c(transformingCollector5, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 14:
                TransformingCollector transformingCollector6 = new TransformingCollector(collector, 13);
                delegate.c(transformingCollector6, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Example: kind 15 and kind -1 both land here and get TransformingCollector(collector,
            // 14).
            default:
                TransformingCollector transformingCollector7 = new TransformingCollector(collector, 14);
                delegate.c(transformingCollector7, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }

    /**
     * Stores the source and the kind without checks; a null eventFlow only fails, with a
     * NullPointerException, when collect calls c on it.
     */
    public ContinuationDispatcher(C0 eventFlow, int i) {
        this.kind = i;
        this.delegate = eventFlow;
    }
}
