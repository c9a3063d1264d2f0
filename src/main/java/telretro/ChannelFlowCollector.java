/*
 * Flow source that relays an upstream SwitchFlow to a downstream collector through an
 * AgencyDetailLoadingState wrapper built with the mapper. The kind sets the wrapper's mode: 0
 * gives mode 1 and any other value gives mode 2. A new wrapper is made on every collect call, so
 * calls share no wrapper state.
 */
package telretro;

import app.home.SwitchFlow;

import flow.FlowCollector2;
import flow.FlowSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelFlowCollector implements FlowSource {
    public final int kind;
    public final SwitchFlow flow;
    public final PhoneNumberFormatter mapper;

    public ChannelFlowCollector(SwitchFlow flow, PhoneNumberFormatter mapper, int i) {
        this.kind = i;
        this.flow = flow;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector2 collector, Continuation continuation) {
        AgencyDetailLoadingState wrapped;
        switch (this.kind) {
            case 0: {
                wrapped = new AgencyDetailLoadingState(collector, this.mapper, 1);
                Object unchecked = this.flow.collect(wrapped, continuation);
                // If the upstream collect suspended, its COROUTINE_SUSPENDED marker is passed up
                // so that the caller suspends too; any other result means collection has finished,
                // and Unit is returned.
                return unchecked != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : unchecked;
            }
            default: {
                wrapped = new AgencyDetailLoadingState(collector, this.mapper, 2);
                Object unchecked = this.flow.collect(wrapped, continuation);
                return unchecked != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : unchecked;
            }
        }
    }
}
