package pool;

/**
 * A key of a grouped pool. Keys are pooled themselves: once the pool holds its own instance for a
 * group, a lookup key is handed back with {@link #offer()} so it can be reused.
 */
public interface PoolKey {

    /** Gives this key back to the pool of keys it came from. */
    void offer();
}
