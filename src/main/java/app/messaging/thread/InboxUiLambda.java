package app.messaging.thread;

/**
 * The shared messaging-thread composable lambdas under the names the inbox caches use them by;
 * each is the same instance as in {@link ThreadUiLambda}.
 */
public final class InboxUiLambda {
    public static final ThreadUiLambda SKELETON_BUBBLE = ThreadUiLambda.SKELETON_BUBBLE;
    public static final ThreadUiLambda SKELETON_BUBBLE_EMPTY = ThreadUiLambda.SKELETON_BUBBLE_EMPTY;
    public static final ThreadUiLambda ANIMATED_VISIBILITY_CONTENT = ThreadUiLambda.ANIMATED_VISIBILITY_CONTENT;
    // The caches build this one and drop it; it is the app bar content, which emits nothing.
    public static final ThreadUiLambda UNUSED_CONTENT = ThreadUiLambda.MESSAGING_THREAD_APP_BAR;

    private InboxUiLambda() {
    }
}
