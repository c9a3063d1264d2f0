package runtime;

/**
 * A Compose mutable state as the app's compiled composables name it.
 */
public interface MutableStateHolder extends androidx.compose.runtime.MutableState<Object> {
}
