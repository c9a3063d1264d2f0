/*
 * Singleton key that identifies one element type within a coroutine context.
 */
package app.callbacks2;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKey implements CoroutineContext.Key {
   public static final CoroutineKey INSTANCE = new CoroutineKey();
}
