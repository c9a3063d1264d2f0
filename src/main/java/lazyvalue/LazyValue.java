package lazyvalue;

/**
 * A value built on its first {@link #get()} and kept afterwards, as the injected fragments hold
 * the dependencies they do not need at once.
 */
public interface LazyValue<T> extends dagger.Lazy<T> {
}
