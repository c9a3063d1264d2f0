/*
 * Bounded single-producer single-consumer queue over ArrayQueueBase's masked buffer. offer stores
 * an item and then advances producerIndex; poll nulls the slot and then advances consumerIndex, so
 * a non-null slot is the signal that an item is ready. producerLimit starts at 0 and is raised in
 * look-ahead steps, so most offers skip reading the buffer.
 */
package concurrent.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Single-Producer-Single-Consumer queue backed by a pre-allocated buffer.
 */
public final class SpscArrayQueue extends ArrayQueueBase {

    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int lookAheadStep;
    public long producerLimit;

    public SpscArrayQueue(int capacity) {
        super(capacity);
        // Uses the requested capacity, not the buffer length. A capacity below 4 gives a step of
        // 0, so every offer looks at its own slot.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public boolean offer(Object o) {
        if (o == null) {
            throw new NullPointerException("Null is not a valid element");
        } else {
            AtomicReferenceArray buffer = this.buffer;
            AtomicLong producerIndex = this.producerIndex;
            long index = producerIndex.get();
            int element = (int) index & this.mask;
            // With step 2 and an empty buffer, index 0 checks slot 2, finds it empty and sets
            // producerLimit to 2, so indexes 0 and 1 skip this block and index 2 checks slot 4.
            if (index >= this.producerLimit) {
                long lookAheadIndex = index + ((long) this.lookAheadStep);
                int offsetLookAhead = (int) lookAheadIndex & this.mask;
                if (buffer.get(offsetLookAhead) == null) {
                    this.producerLimit = lookAheadIndex;
                } else if (buffer.get(element) != null) {
                    return false;
                }
            }

            // The item is stored before the index, so once producerIndex has advanced, the item is
            // already visible to poll.
            buffer.lazySet(element, o);
            producerIndex.lazySet(index + 1L);
            return true;
        }
    }

    @Override
    public Object peek() {
        AtomicLong consumerIndex = this.consumerIndex;
        int index = (int) consumerIndex.get() & this.mask;
        return this.buffer.get(index);
    }

    @Override
    public Object poll() {
        AtomicLong consumerIndex = this.consumerIndex;
        long index = consumerIndex.get();
        int rawOffset = (int) index;
        int offset = rawOffset & this.mask;
        AtomicReferenceArray buffer = this.buffer;
        Object item = buffer.get(offset);
        if (item == null) {
            return null;
        } else {
            buffer.lazySet(offset, null);
            consumerIndex.lazySet(index + 1L);
            return item;
        }
    }

    public int size() {
        AtomicLong consumerIndex = this.consumerIndex;
        long index = consumerIndex.get();

        while (true) {
            long producerIndexVal = this.producerIndex.get();
            long currConsumerIndex = consumerIndex.get();
            if (index == currConsumerIndex) {
                return (int) (producerIndexVal - currConsumerIndex);
            }

            index = currConsumerIndex;
        }
    }
}
