/*
 * Serializable holder for the elements of a coroutine context, and deserialization yields the
 * combined context instead of this holder.
 */
package app.coroutines.context;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class SerializedCoroutineContext implements Serializable {

    private static final long serialVersionUID = 0L;

    @NotNull
    public final CoroutineContext[] elements;

    public SerializedCoroutineContext(@NotNull CoroutineContext[] coroutineContextArr) {
        this.elements = coroutineContextArr;
    }

    // Rebuilds the combined context from its elements on deserialization.
    private final Object readResolve() {
        // The elements are folded left to right onto the empty context, so an empty array gives
        // EmptyCoroutineContext itself.
        CoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        for (CoroutineContext coroutineContext : this.elements) {
            emptyCoroutineContext = emptyCoroutineContext.plus(coroutineContext);
        }

        return emptyCoroutineContext;
    }
}
