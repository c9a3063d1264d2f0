package ads;

/**
 * A {@link Subscription} kept by the subscription helpers of app.subscription (the empty one and
 * the atomic ones).
 */
public interface ContactAgencyViewModelFactory extends Subscription {
}
