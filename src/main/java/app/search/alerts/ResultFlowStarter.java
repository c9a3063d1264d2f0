/*
 * Turns an upstream EventFlowHolder into a FlowSource. On collection it wraps the downstream
 * collector in a MappingFlowCollector and then subscribes upstream. The classId given at
 * construction selects which of eight MappingFlowCollector variants is used. The second
 * constructor lets a StateFlow serve as the upstream by first wrapping it in an EventFlowHolder.
 */
package app.search.alerts;

import app.continuations.MappingFlowCollector;
import app.flow.EventFlowHolder;
import app.flow.FlowCollector2;
import app.flow.FlowSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultFlowStarter implements FlowSource {
    public final int classId;
    public final EventFlowHolder upstream;

    public ResultFlowStarter(EventFlowHolder eventFlowHolder, int i) {
        this.classId = i;
        this.upstream = eventFlowHolder;
    }

    /** Maps the values of the state flow [stateFlow], as the save search screen hands it over. */
    public ResultFlowStarter(kotlinx.coroutines.flow.StateFlow stateFlow, int i) {
        this(new EventFlowHolder(stateFlow), i);
    }

    @Override // app.flow.FlowSource
    public final Object c(FlowCollector2 flowCollector, Continuation continuation) {
        // Maps classId to variant: 0 to 11, 1 to 12, 2 to 13, 3 to 20, 4 to 23, 5 to 24 and 6 to
        // 25, while 7 and any other id, negatives included, fall through to 28. The upstream's own
        // return value is dropped, and COROUTINE_SUSPENDED is always returned.
        switch (this.classId) {
            case 0:
                this.upstream.c(new MappingFlowCollector(flowCollector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.upstream.c(new MappingFlowCollector(flowCollector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.upstream.c(new MappingFlowCollector(flowCollector, 13), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                this.upstream.c(new MappingFlowCollector(flowCollector, 20), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                this.upstream.c(new MappingFlowCollector(flowCollector, 23), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                this.upstream.c(new MappingFlowCollector(flowCollector, 24), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                this.upstream.c(new MappingFlowCollector(flowCollector, 25), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.upstream.c(new MappingFlowCollector(flowCollector, 28), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
