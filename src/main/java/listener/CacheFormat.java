package listener;

/**
 * A state value handed to {@link ChangeListener#onStateChanged}; each kind of state implements it.
 */
public interface CacheFormat {
}
