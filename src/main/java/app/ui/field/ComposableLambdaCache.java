/*
 * Wraps the type-0 ScreenLambda, which draws the clear-text icon, in a ComposableBlock once at
 * class load and keeps it in a static field for reuse.
 */
package app.ui.field;

import ui.runtime.lambda.ComposableBlock;

public abstract class ComposableLambdaCache {

    public static final ComposableBlock clearTextComposable;

    static {
        ScreenLambda clearTextLambda = ScreenLambda.clearTextLambda;
        clearTextComposable = new ComposableBlock(false, 1008226603, clearTextLambda);
        // The other lambdas are built but not kept
        new ComposableBlock(false, -1249010255, ScreenLambda.secondLambda);
        new ComposableBlock(false, -77531592, ScreenLambda.thirdLambda);
        new ComposableBlock(false, -574216640, ScreenLambda.fourthLambda);
    }
}
