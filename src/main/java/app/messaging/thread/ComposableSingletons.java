/*
 * Keeps two shared ComposableLambda instances for the InboxUiLambda skeleton bubble contents, one
 * for the plain variant and one for the empty variant.
 */
package app.messaging.thread;

public abstract class ComposableSingletons {
    public static final composable.ComposableLambda skeletonBubble = new composable.ComposableLambda(false, -1412481886, InboxUiLambda.SKELETON_BUBBLE);
    public static final composable.ComposableLambda skeletonBubbleEmpty = new composable.ComposableLambda(false, 722570672, InboxUiLambda.SKELETON_BUBBLE_EMPTY);
}
