/*
 * Abstract subclass of Dispatcher that declares no members of its own.
 */
package app.coroutines.dispatch;

public abstract class IntermediateDispatcher extends Dispatcher {
}
