/*
 * Abstract subclass of IntermediateDispatcher that declares no members of its own.
 */
package app.coroutines.dispatch;

public abstract class ConcreteDispatcher extends IntermediateDispatcher {
}
