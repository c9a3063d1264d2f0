package app.coroutines.dispatch;

/**
 * Base of the app's coroutine dispatchers: kotlinx.coroutines' {@link kotlinx.coroutines.CoroutineDispatcher}.
 */
public abstract class Dispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
