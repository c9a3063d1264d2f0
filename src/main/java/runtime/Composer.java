package runtime;

/**
 * The Compose composer as the restart lambdas of this app name it.
 */
public interface Composer extends androidx.compose.runtime.Composer {
}
