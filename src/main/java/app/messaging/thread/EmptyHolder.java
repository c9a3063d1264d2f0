/*
 * A stateless class that exposes a single shared instance and has no members.
 */
package app.messaging.thread;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
