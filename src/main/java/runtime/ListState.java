package runtime;

/**
 * A Compose mutable int state, such as a selected index, as the app's compiled composables name it.
 */
public interface ListState extends androidx.compose.runtime.MutableIntState {
}
