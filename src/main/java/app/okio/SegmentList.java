/*
 * Read-only list view over an array of byte strings, with a parallel int array kept in directory.
 * The list size and element lookup come straight from segments.
 */
package app.okio;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class SegmentList extends AbstractList implements RandomAccess {
    public static final int DEFAULT = 0;
    public final ByteString2[] segments;
    public final int[] directory;

    public SegmentList(ByteString2[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final int getSize() {
        return segments.length;
    }

    @Override
    public final boolean contains(final Object o) {
        // Non-ByteString2 arguments are rejected before the AbstractList search, so contains gives
        // false and indexOf and lastIndexOf give -1 without scanning.
        if (!(o instanceof ByteString2)) return false;
        return super.contains((ByteString2) o);
    }

    @Override
    public final Object get(final int index) {
        return segments[index];
    }

    @Override
    public final int indexOf(final Object o) {
        if (!(o instanceof ByteString2)) return -1;
        return super.indexOf((ByteString2) o);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        if (!(o instanceof ByteString2)) return -1;
        return super.lastIndexOf((ByteString2) o);
    }
}
