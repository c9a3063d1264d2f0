/*
 * A shared singleton AdInfo implementation that adds no members of its own.
 */
package app.messaging.thread;

public final class DefaultCallbacks implements AdInfo {
    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();
}
