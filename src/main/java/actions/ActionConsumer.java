package actions;

/**
 * An action that does nothing. Shared instances stand for a state rather than for work, such as
 * the disposed state of a subscription holder; kind tells such instances apart.
 */
public final class ActionConsumer implements SubscriptionAction {
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void call() {
        // Nothing to run.
    }
}
