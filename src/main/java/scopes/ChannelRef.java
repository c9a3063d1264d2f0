package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope over the given context, such as a composition's scope.
 */
public final class ChannelRef implements CoroutineScope {

    public final CoroutineContext context;

    public ChannelRef(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
