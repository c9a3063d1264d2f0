package sources;

/**
 * The coroutine flow a screen collects its items from, as the compiled composables name it.
 */
public interface FlowSource<T> extends kotlinx.coroutines.flow.Flow<T> {
}
