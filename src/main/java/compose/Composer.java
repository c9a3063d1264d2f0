package compose;

/**
 * A sub-interface of the Compose runtime's Composer. The runtime calls a composable body with its
 * own composer, which does not implement this one, so a body takes its composer as
 * androidx.compose.runtime.Composer.
 */
public interface Composer extends androidx.compose.runtime.Composer {
}
