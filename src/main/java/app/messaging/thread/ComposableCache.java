/*
 * Holds one shared ComposableLambda that wraps AttachmentComposables.centeredIconContent under a
 * fixed key.
 */
package app.messaging.thread;

public abstract class ComposableCache {
    public static final composable.ComposableLambda attachments = new composable.ComposableLambda(false, -587639902, AttachmentComposables.centeredIconContent);
}
