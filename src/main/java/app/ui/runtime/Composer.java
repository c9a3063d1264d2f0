package app.ui.runtime;

/**
 * A sub-interface of the Compose runtime's Composer. The runtime calls a composable body with its
 * own composer, which does not implement this one, so a body takes its composer as
 * androidx.compose.runtime.Composer.
 */
public interface Composer extends androidx.compose.runtime.Composer {

    /**
     * Whether the composer may skip the current group, its {@code skipping} property.
     */
    default boolean x() {
        return getSkipping();
    }

    /**
     * Skips to the end of the current group, {@code skipToGroupEnd}.
     */
    default void K() {
        skipToGroupEnd();
    }

    /**
     * Starts a replace group with {@code key}, {@code startReplaceGroup}.
     */
    default void Q(int key) {
        startReplaceGroup(key);
    }

    /**
     * Ends the group started last: the node group of a node when {@code isNode} is true, else a
     * replace group.
     */
    default void p(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }
}
