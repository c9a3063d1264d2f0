/*
 * Holds the two lambdas TopAppBar takes as defaults: LEADING_LAMBDA, wrapping
 * TopBarSlot.NAVIGATION, for actions, and TRAILING_LAMBDA, wrapping TopBarSlot.TITLE, for
 * windowInsets.
 */
package topbar;

import composable.ComposableLambda;

public abstract class TopBarTransitions {
    public static final ComposableLambda LEADING_LAMBDA = new ComposableLambda(false, 2058246738, TopBarSlot.NAVIGATION);
    public static final ComposableLambda TRAILING_LAMBDA = new ComposableLambda(false, -1379657405, TopBarSlot.TITLE);

    static {
        // These lambdas are created but never kept.
        new ComposableLambda(false, 217462037, TopBarSlot.ACTIONS);
        new ComposableLambda(false, -709215834, TitleContent.INSTANCE);
        new ComposableLambda(false, -1041712834, TopBarSlot.TRAILING_ICON);
    }
}
