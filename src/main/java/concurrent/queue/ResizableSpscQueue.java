/*
 * Unbounded single-producer single-consumer queue made of equal-length atomic arrays chained
 * together. The producer fills producerBuffer and raises producerLimit in look-ahead steps while
 * slots are free. When it hits an occupied slot, it links a fresh array and leaves RESIZE_MARKER
 * behind. The consumer reads consumerBuffer and follows the marker into the linked array. Only
 * offer, poll, peek, size, isEmpty and clear work; the rest throw UnsupportedOperationException.
 */
package concurrent.queue;

import com.google.android.gms.internal.measurement.T1_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/*
 * Single-producer single-consumer queue that grows by linking a new buffer
 * through the last slot of the full one.
 */
public final class ResizableSpscQueue implements Queue {

    /**
     * Upper bound on the look-ahead step, read once from the system property
     * jctools.spsc.max.lookahead.step and defaulting to 4096.
     */
    public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    /**
     * Sentinel left in an old buffer's slot; it tells the consumer that the item for that index
     * sits at the same offset in the linked buffer.
     */
    public static final Object RESIZE_MARKER = new Object();
    public final AtomicLong producerIndex;
    public long producerLimit;
    public final AtomicLong consumerIndex;
    public AtomicReferenceArray producerBuffer;
    public final int producerMask;
    public final int lookAheadStep;
    public AtomicReferenceArray consumerBuffer;
    public final int consumerMask;

    public ResizableSpscQueue(int capacity) {
        int actualCapacity = T1_2.t(Math.max(8, capacity));
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // One slot past the masked range: offsets run from 0 to actualCapacity-1, so the last slot
        // never holds an item and instead carries the link to the next buffer.
        AtomicReferenceArray buffer = new AtomicReferenceArray(actualCapacity + 1);
        this.producerBuffer = buffer;
        this.producerMask = actualCapacity - 1;
        // With actualCapacity 8, lookAheadStep is 2 and producerLimit starts at 6, so offers for
        // indexes 0 to 5 take the fast path without reading the buffer.
        this.lookAheadStep = Math.min(actualCapacity / 4, MAX_LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = actualCapacity - 1;
        this.producerLimit = (long) (actualCapacity - 2);
        this.producerIndex.lazySet(0L);
    }

    @Override
    public boolean add(Object item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Loops until nothing is polled and the indexes agree, because offer advances
        // producerIndex before it stores the item.
        while (this.poll() != null || !this.isEmpty()) {

        }
    }

    @Override
    public boolean contains(Object item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object element() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean offer(Object e) {
        e.getClass();
        AtomicReferenceArray producerBuffer = this.producerBuffer;
        AtomicLong producerIndex = this.producerIndex;
        long index = producerIndex.get();

        int offset = (int) index & this.producerMask;
        if (index < this.producerLimit) {
            producerIndex.lazySet(index + 1L);
            producerBuffer.lazySet(offset, e);
            return true;
        } else {
            // Checks the slot lookAheadStep ahead; since the consumer frees slots in order, a free
            // slot there means the ones before it are free too, so the limit moves to one short of
            // it.
            long lookAheadIndex = index + (long) this.lookAheadStep;
            int lookAheadOffset = (int) lookAheadIndex & this.producerMask;
            if (producerBuffer.get(lookAheadOffset) == null) {
                this.producerLimit = lookAheadIndex - 1L;
                producerIndex.lazySet(index + 1L);
                producerBuffer.lazySet(offset, e);
                return true;
            } else {
                // If the look-ahead slot is taken, the item is still stored when the following
                // slot is free, which leaves that next slot empty.
                long nextIndex = index + 1L;
                int nextOffset = (int) nextIndex & this.producerMask;
                if (producerBuffer.get(nextOffset) == null) {
                    producerIndex.lazySet(nextIndex);
                    producerBuffer.lazySet(offset, e);
                    return true;
                } else {
                    // Buffer full. Trace with mask 7 and item 0 not yet polled: index 6 is stored
                    // because slot 7 is free. Index 7 finds slot 0 taken, so a new 9-slot array
                    // gets the item at offset 7, and producerLimit becomes 7+7-1 = 13.
                    int length = producerBuffer.length();
                    AtomicReferenceArray producerNextBuffer = new AtomicReferenceArray(length);
                    this.producerBuffer = producerNextBuffer;
                    this.producerLimit = (index + (long) this.producerMask) - 1L;
                    producerIndex.lazySet(nextIndex);
                    producerNextBuffer.lazySet(offset, e);
                    // The item and the link are written before the marker, so a consumer that sees
                    // the marker finds both in place.
                    producerBuffer.lazySet(producerBuffer.length() - 1, producerNextBuffer);
                    producerBuffer.lazySet(offset, RESIZE_MARKER);
                    return true;
                }
            }
        }
    }

    @Override
    public Object peek() {
        AtomicReferenceArray currConsumerBuffer = this.consumerBuffer;
        int index = (int) consumerIndex.get() & this.consumerMask;
        Object item = currConsumerBuffer.get(index);
        // peek follows the marker and keeps the switch, so it changes consumerBuffer and belongs
        // on the consumer side like poll.
        if (item == RESIZE_MARKER) {
            currConsumerBuffer = (AtomicReferenceArray) currConsumerBuffer.get(currConsumerBuffer.length() - 1);
            this.consumerBuffer = currConsumerBuffer;
            item = currConsumerBuffer.get(index);
        }

        return item;
    }

    @Override
    public Object poll() {
        AtomicReferenceArray currConsumerBuffer = this.consumerBuffer;
        AtomicLong consumerIndex = this.consumerIndex;
        long index = consumerIndex.get();

        int currentConsumerIndex = (int) index & this.consumerMask;
        Object consumerNextIndex = currConsumerBuffer.get(currentConsumerIndex);
        int isNextBuffer = consumerNextIndex == RESIZE_MARKER ? 1 : 0;
        if (consumerNextIndex != null && isNextBuffer == 0) {
            consumerIndex.lazySet(index + 1L);
            currConsumerBuffer.lazySet(currentConsumerIndex, null);
            return consumerNextIndex;
        } else if (isNextBuffer != 0) {
            AtomicReferenceArray nextBuffer = (AtomicReferenceArray) currConsumerBuffer.get(currConsumerBuffer.length() - 1);
            currConsumerBuffer = nextBuffer;
            this.consumerBuffer = nextBuffer;
            Object item = nextBuffer.get(currentConsumerIndex);
            if (item != null) {
                consumerIndex.lazySet(index + 1L);
                nextBuffer.lazySet(currentConsumerIndex, null);
                return item;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean remove(Object item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        AtomicLong consumerIndex = this.consumerIndex;
        long index = consumerIndex.get();

        while (true) {
            long producerIndexVal = this.producerIndex.get();
            long consumerIndexVal = consumerIndex.get();
            // Retries until consumerIndex is unchanged around the producer read, so both values in
            // the subtraction match.
            if (index == consumerIndexVal) {
                return (int) (producerIndexVal - consumerIndexVal);
            }

            index = consumerIndexVal;
        }
    }

    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray(Object[] array) {
        throw new UnsupportedOperationException();
    }


}
