package ads;

/**
 * Handle of scheduled or subscribed work; unsubscribing stops it.
 */
public interface Subscription {
    void unsubscribe();

    boolean isUnsubscribed();
}
