package actions;

/**
 * The work a subscription runs once, when it is unsubscribed.
 */
public interface SubscriptionAction extends Action {
}
