/*
 * Abstract hooks for a select over a SharedFlowBase: preparing continuations and attempting the
 * selection.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;

public abstract class SelectBuilder {
    public abstract Continuation[] prepareContinuations(SharedFlowBase sharedFlowBase);

    public abstract boolean trySelect(SharedFlowBase sharedFlowBase);
}
