package ad.detail

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Which sections of the ad detail have been on screen and how far the content was scrolled. The
 * layout listener fills [sections] and [height], the app bar and the content scrolling move the
 * visible window, and [CacheFormat] records the window every 100 ms.
 */
class ScrollAnalytics {

    /** Top of the visible window. */
    @Volatile
    var minOffset: Int = 0

    /** Bottom of the visible window. */
    @Volatile
    var maxOffset: Int = 0

    /** Content height at the last layout change; 0 until the first layout. */
    @Volatile
    var height: Int = 0

    /** Guards [sections] and the recorded state. */
    val lock: Lock = ReentrantLock()

    /** Position and height of every section at the last layout change. */
    val sections: MutableList<SectionWithY> = ArrayList()

    /** Sections that have been inside the visible window, in the order they first were. */
    val viewedSections: MutableSet<AdSectionType> = LinkedHashSet()

    /** Furthest window bottom reached, in percent of the content height. */
    var maxScrollPercentage: Int = 0

    /**
     * Records the visible window every 100 ms until the calling coroutine is cancelled; nothing is
     * recorded before the first layout.
     */
    suspend fun CacheFormat() {
        while (currentCoroutineContext().isActive) {
            if (height != 0) {
                lock.withLock {
                    if (sections.isNotEmpty()) record(minOffset, maxOffset)
                }
            }
            delay(100L)
        }
    }

    /** The content height; 0 until the first layout, when nothing is recorded. */
    val count: Int
        get() = height

    /** Position and height of every section, as [sections]. */
    val entries: List<SectionWithY>
        get() = sections

    /** Top of the visible window, as [minOffset]. */
    val start: Int
        get() = minOffset

    /** Bottom of the visible window, as [maxOffset]. */
    val end: Int
        get() = maxOffset

    private fun record(top: Int, bottom: Int) {
        for (section in sections) {
            if (section.y < bottom && section.y + section.height > top) {
                viewedSections += section.section
            }
        }
        maxScrollPercentage = maxOf(maxScrollPercentage, (bottom * 100 / height).coerceIn(0, 100))
    }

    companion object {
        /**
         * Records the window from [start] to [end] in [owner]; the caller holds the owner's lock.
         */
        @JvmStatic
        fun update(owner: ScrollAnalytics, start: Int, end: Int) {
            owner.record(start, end)
        }
    }
}
