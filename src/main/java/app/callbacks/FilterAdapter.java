package app.callbacks;

/**
 * The adapter of the filter rows as their view holders keep it; {@link FiltersAdapter} is the one
 * implementation.
 */
public interface FilterAdapter {
}
