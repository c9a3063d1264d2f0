/*
 * Builds defaultStyle once at class load: a composable lambda with a fixed key that wraps
 * LazyItemRenderer.FOOTER.
 */
package ads.list;

import composable.ComposableLambda;

public abstract class ComposeDefaults {
    public static final ComposableLambda defaultStyle;

    static {
        LazyItemRenderer onlyOrFirstItem = LazyItemRenderer.FOOTER;
        defaultStyle = new ComposableLambda(false, -11955937, onlyOrFirstItem);
        CollectionsContent composerEmitter = CollectionsContent.INSTANCE;
        new ComposableLambda(false, -985312797, composerEmitter);
    }
}
