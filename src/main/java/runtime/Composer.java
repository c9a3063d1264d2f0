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
}
