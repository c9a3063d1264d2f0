package pool;

import java.util.List;

/**
 * One group of a grouped linked map: the values stored under one key, linked into a circular list
 * ordered by last use. A new entry links to itself; the list head is an entry with a null key.
 */
public final class GroupEntry {
    public final PoolKey key;
    public List<Object> values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(PoolKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
