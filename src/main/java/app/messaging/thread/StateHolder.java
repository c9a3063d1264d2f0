/*
 * An empty interface that declares no methods and serves only as a common type.
 */
package app.messaging.thread;

public interface StateHolder {
}
