/*
 * Exposes one composable lambda, built once with a fixed key over the Default box content.
 */
package app.picker;

import composable.ComposableLambda;

public abstract class ThemeTokens {

    public static final ComposableLambda tokens;

    static {
        BoxContent content = BoxContent.Default;
        tokens = new ComposableLambda(false, 284404073, content);
        new ComposableLambda(false, 487680338, ToolbarContent.Plain);
        new ComposableLambda(false, 1682897386, ToolbarContent.Tinted);
    }
}
