/*
 * Adapts an upstream EventFlowHolder into a FlowSource. On collection it wraps the downstream
 * collector in a SearchFlowMapper tied to the view model and hands that to the upstream. The
 * classId, fixed at construction, picks the mapper variant.
 */
package app.search.alerts;

import app.flow.EventFlowHolder;
import app.flow.FlowCollector2;
import app.flow.FlowSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChildFlowStarter implements FlowSource {
    public final int classId;
    public final EventFlowHolder upstream;
    public final EditSearchViewModel viewModel;

    public ChildFlowStarter(EventFlowHolder eventFlowHolder, EditSearchViewModel editSearchViewModel, int i) {
        this.classId = i;
        this.upstream = eventFlowHolder;
        this.viewModel = editSearchViewModel;
    }

    @Override // app.flow.FlowSource
    public final Object c(FlowCollector2 flowCollector, Continuation continuation) {
        // classId 0 yields SearchFlowMapper variant 0, and every other value, negatives included,
        // yields variant 1. COROUTINE_SUSPENDED is returned whatever the upstream call returned.
        switch (this.classId) {
            case 0:
                this.upstream.c(new SearchFlowMapper(flowCollector, this.viewModel, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.upstream.c(new SearchFlowMapper(flowCollector, this.viewModel, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
