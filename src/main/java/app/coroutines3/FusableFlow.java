/*
 * Flow source that can return a new source for a given coroutine context, buffer capacity and
 * overflow policy.
 */
package app.coroutines3;

import channels.BufferOverflow;

import flows.FlowSource;

import kotlin.coroutines.CoroutineContext;

public interface FusableFlow extends FlowSource {
    FlowSource fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
