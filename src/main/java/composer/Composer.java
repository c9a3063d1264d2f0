package composer;

/**
 * The composer a composable function is called with; same as the Compose runtime's Composer,
 * named here for code that refers to it by this name.
 */
public interface Composer extends androidx.compose.runtime.Composer {

    /** Closes a node group when {@code isNode}, otherwise a replaceable group. */
    default void endReplaceableGroup(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceableGroup();
        }
    }
}
