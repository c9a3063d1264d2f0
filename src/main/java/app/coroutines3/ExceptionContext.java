/*
 * Coroutine context that pairs a delegate context with a Throwable. fold, get, minusKey and plus
 * all go straight to the delegate, so the stored error can be reached only through the error
 * field.
 */
package app.coroutines3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    public ExceptionContext(CoroutineContext coroutineContext, Throwable th) {
        this.delegate = coroutineContext;
        this.error = th;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return this.delegate.fold(obj, function2);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // The delegate's result is returned as is, not wrapped again, so the error is not carried
        // into it.
        return this.delegate.minusKey(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // plus also returns the delegate's combination, so a context built this way no longer
        // holds the error.
        return this.delegate.plus(coroutineContext);
    }
}
