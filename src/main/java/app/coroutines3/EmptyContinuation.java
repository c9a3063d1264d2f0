/*
 * Singleton continuation whose context is the empty coroutine context and whose resumeWith does
 * nothing, so both results and failures passed to it are dropped.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
