package app.ui.runtime;

/**
 * The composer a composable function is called with; same as the Compose runtime's Composer,
 * named here for code that refers to it by this name.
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
