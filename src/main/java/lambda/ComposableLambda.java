package lambda;

/**
 * A composable lambda; same as {@link composable.ComposableLambda}, named here for code that
 * refers to it by this name.
 */
public final class ComposableLambda extends composable.ComposableLambda {

    public ComposableLambda(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}
