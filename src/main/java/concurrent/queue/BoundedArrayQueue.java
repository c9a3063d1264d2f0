/*
 * Fixed-capacity queue that stores items in the atomic array it extends. A producer index and a
 * consumer index only grow and are masked into slots. poll treats a null slot as empty, and offer
 * treats a taken slot producerLimit ahead as full. Only offer, poll, peek, size, isEmpty and clear
 * work; the rest throw UnsupportedOperationException.
 */
package concurrent.queue;

import com.google.android.gms.internal.measurement.T1_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A bounded queue implementation backed by an atomic array.
 *
 * @property producerIndex index of the next item to be offered
 * @property producerLimit offset checked ahead of the producer to keep the queue within its capacity
 * @property consumerIndex index of the next item to be polled
 * @property mask bit-mask used to access buffer by indices
 */
public final class BoundedArrayQueue extends AtomicReferenceArray implements Queue {
    private static final long serialVersionUID = 6210984603741293445L;

    public final AtomicLong producerIndex;
    public final int producerLimit;
    public final AtomicLong consumerIndex;
    public final int mask;

    /**
     * Constructor.
     *
     * @param capacity capacity of the queue.
     */
    public BoundedArrayQueue(int capacity) {
        super(T1_2.t(capacity));
        int length = this.length();
        // Index i maps to slot i & mask, which covers every slot only when the length is a power
        // of two; the int cast keeps the low bits, so masking still works after the long index
        // passes the int range.
        this.mask = length - 1;
        // Slack between the array length and the requested capacity. If the length is 8 and
        // capacity is 5, producerLimit is 3. Offering index 5 then checks slot (5+3)&7 = 0, which
        // holds item 0 until it is polled, so the queue holds at most 5 items.
        this.producerLimit = length - capacity;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
    }

    @Override
    public Object peek() {
        AtomicLong consumerIndex = this.consumerIndex;
        int offset = (int) consumerIndex.get() & this.mask;
        return this.get(offset);
    }

    @Override
    public Object poll() {
        AtomicLong consumerIndex = this.consumerIndex;
        long index = consumerIndex.get();

        int offset = (int) index & this.mask;
        Object item = this.get(offset);
        if (item == null) {
            return null;
        } else {
            // The index advances before the slot is nulled; the nulled slot is what lets offer
            // reuse it.
            consumerIndex.lazySet(index + 1L);
            this.lazySet(offset, null);
            return item;
        }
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
        // Loops until poll finds nothing and the indexes agree, because offer bumps producerIndex
        // before storing the item, so poll can briefly see null while isEmpty is false.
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
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public Iterator iterator() {
        throw new UnsupportedOperationException();
    }

    public boolean offer(Object item) {
        // Throws NullPointerException for a null item, since null slots mean empty.
        item.getClass();
        AtomicLong producerIndex = this.producerIndex;
        long index = producerIndex.get();
        int requiredBufferOffset = (int) (index + (long) this.producerLimit);
        if (this.get(requiredBufferOffset & this.mask) != null) {
            return false;
        } else {
            // Publishes the index first and the item second, so a consumer polling in between sees
            // a null slot and returns null.
            producerIndex.lazySet(index + 1L);
            this.lazySet((int) index & this.mask, item);
            return true;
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

    @Override
    public int size() {
        AtomicLong consumerIndex = this.consumerIndex;
        long consumerIndexValTentative = consumerIndex.get();

        while (true) {
            long producerIndexVal = this.producerIndex.get();
            long consumerIndexValActual = consumerIndex.get();
            // Retries until consumerIndex is unchanged around the producer read, so both values in
            // the subtraction match.
            if (consumerIndexValTentative == consumerIndexValActual) {
                return (int) (producerIndexVal - consumerIndexValActual);
            }

            consumerIndexValTentative = consumerIndexValActual;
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
