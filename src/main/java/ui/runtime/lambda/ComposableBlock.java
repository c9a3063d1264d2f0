package ui.runtime.lambda;

/**
 * A composable block kept under a fixed key, so recomposition matches it to the same slot; the
 * same composable lambda as {@link c0.b_2}.
 */
public final class ComposableBlock extends c0.b_2 {

    public ComposableBlock(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}
