/*
 * Holds three composable lambdas built once in the static initializer, each with a fixed integer
 * key and a ToolbarContent or BoxContent constant as its content.
 */
package app.picker;

import composable.ComposableLambda;

public abstract class ColorTokens {
    public static final ComposableLambda primaryColorToken;
    public static final ComposableLambda onPrimaryColorToken;
    public static final ComposableLambda errorColorToken;

    static {
        ToolbarContent toolbarContent = ToolbarContent.Filled;
        primaryColorToken = new ComposableLambda(false, -2125010808, toolbarContent);
        BoxContent boxContent = BoxContent.Inset;
        onPrimaryColorToken = new ComposableLambda(false, 401987176, boxContent);
        BoxContent expandedContent = BoxContent.Expanded;
        errorColorToken = new ComposableLambda(false, 1028630787, expandedContent);
    }
}
