/*
 * Static holder that, at class load, wraps each of the five ComposeLambdaSwitch constants in a
 * ComposableLambda with a distinct integer; only the wrapper around First is reachable, through
 * composable.
 */
package app.ui.input;

import app.ui.compose.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda composable;

    static {
        composable = new ComposableLambda(false, 1052502182, ComposeLambdaSwitch.First);
        new ComposableLambda(false, 460625890, ComposeLambdaSwitch.Second);
        new ComposableLambda(false, 1725777098, ComposeLambdaSwitch.Third);
        new ComposableLambda(false, 1076381187, ComposeLambdaSwitch.Fourth);
        new ComposableLambda(false, -1083854916, ComposeLambdaSwitch.Fifth);
    }
}
