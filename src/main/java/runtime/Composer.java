package runtime;

/**
 * The Compose composer as the restart lambdas of this app name it.
 */
public interface Composer extends androidx.compose.runtime.Composer {

    /**
     * Whether the composer may skip the current group, its {@code skipping} property.
     */
    default boolean isSkipping() {
        return getSkipping();
    }

    /**
     * Ends the group started last: the node group of a node when {@code isNode} is true, else a
     * replace group.
     */
    default void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    /** Same as {@link #end(boolean)}: ends the node group when {@code isNode}, else the replace group. */
    default void endGroup(boolean isNode) {
        end(isNode);
    }

    /** Starts a replace group under {@code key}, as the remembered slots of a call are grouped. */
    default void startGroup(int key) {
        startReplaceGroup(key);
    }

    /**
     * The value remembered in the next slot of the current group, or {@link
     * androidx.compose.runtime.Composer#Companion}'s empty marker when nothing was stored there yet.
     */
    default Object nextSlot() {
        return rememberedValue();
    }

    /** Stores {@code value} in the slot {@link #nextSlot()} just read. */
    default void setSlot(Object value) {
        updateRememberedValue(value);
    }

    /**
     * The composition locals in scope at the current position, its
     * {@code currentCompositionLocalMap} property.
     */
    default androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }
}
