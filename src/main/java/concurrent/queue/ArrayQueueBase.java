package concurrent.queue;

import com.google.android.gms.internal.measurement.T1_2;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Base class for array queues.
 *
 * @property mask bit-mask used to access buffer by indices
 * @property buffer AtomicReferenceArray holding all items
 */
public abstract class ArrayQueueBase extends AbstractQueue {

    public final int mask;
    public final AtomicReferenceArray buffer;

    /**
     * Constructor with capacity param.
     *
     * @param capacity capacity of the queue
     */
    public ArrayQueueBase(int capacity) {
        // mask = length - 1 wraps indices by bitwise AND, which matches modulo only when
        // actualCapacity is a power of two.
        int actualCapacity = T1_2.t(capacity);
        this.mask = actualCapacity - 1;
        this.buffer = new AtomicReferenceArray(actualCapacity);
    }

    @Override
    public final void clear() {
        // Drains through SpscArrayQueue.poll, so this applies to that subclass. It loops until
        // poll finds nothing and the producer and consumer indices agree.
        while (((SpscArrayQueue) this).poll() != null || !this.isEmpty()) {

        }
    }

    @Override
    public final Iterator iterator() {
        throw new UnsupportedOperationException();
    }
}
