package compose;

/**
 * The composer a composable function is called with; same as the Compose runtime's Composer,
 * named here for code that refers to it by this name.
 */
public interface Composer extends androidx.compose.runtime.Composer {
}
