/*
 * Creates three shared ComposableLambda instances once, at class load, each wrapping an
 * AttachmentComposables content under its own fixed key, so callers reuse the same objects.
 */
package app.messaging.thread;

public abstract class ComposableCaches {
    public static final composable.ComposableLambda phoneIcon = new composable.ComposableLambda(false, -334816322, AttachmentComposables.phoneIconContent);
    public static final composable.ComposableLambda section = new composable.ComposableLambda(false, -1120421401, AttachmentComposables.iconContent);
    public static final composable.ComposableLambda unlockIcon = new composable.ComposableLambda(false, -1779487482, AttachmentComposables.unlockIconContent);

    static {
        new composable.ComposableLambda(false, 1064422346, InboxUiLambda.UNUSED_CONTENT);
    }
}
