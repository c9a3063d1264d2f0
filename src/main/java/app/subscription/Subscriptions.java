/*
 * Holds one shared EmptySubscription, created when the class loads.
 */
package app.subscription;

public abstract class Subscriptions {
    public final static EmptySubscription EMPTY_SUBSCRIPTION;

    static {
        EMPTY_SUBSCRIPTION = new EmptySubscription();
    }
}
