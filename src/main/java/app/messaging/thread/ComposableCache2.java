/*
 * Holds one shared ComposableLambda that wraps InboxUiLambda.ANIMATED_VISIBILITY_CONTENT under a
 * fixed key.
 */
package app.messaging.thread;

public abstract class ComposableCache2 {
    public static final composable.ComposableLambda animatedVisibilityContent = new composable.ComposableLambda(false, 1279013345, InboxUiLambda.ANIMATED_VISIBILITY_CONTENT);
}
