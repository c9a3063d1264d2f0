/*
 * Checks SpscArrayQueue with capacity 4 for first-in first-out order, refusal when full, reuse of
 * a freed slot, null from an empty queue, and NullPointerException on a null item.
 */
package concurrent.queue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SpscArrayQueueTest {

    @Test
    fun handsItemsBackInOrderAndRefusesWhenFull() {
        val queue = SpscArrayQueue(4)
        for (item in 1..4) assertTrue(queue.offer(item))

        assertFalse(queue.offer(5))
        assertEquals(4, queue.size)
        assertEquals(1, queue.poll())
        // Polling one item frees a slot, so the fifth offer now succeeds.
        assertTrue(queue.offer(5))
        assertEquals(listOf(2, 3, 4, 5), List(4) { queue.poll() })
        assertNull(queue.poll())
        assertTrue(queue.isEmpty())
    }

    @Test(expected = NullPointerException::class)
    fun refusesNull() {
        SpscArrayQueue(4).offer(null)
    }
}
