/*
 * Keeps one shared list, entries, whose meaning depends on which constructor built the instance
 * and which group of methods is then used. In the JSON path, readNode reads one token per call. It
 * pushes container and name nodes, sends scalars to addValue and sends closing tokens to collapse,
 * which folds each finished node into the node beneath it until one top-level node remains. push
 * and poll keep the list ordered as a max-heap with the largest value at index 0. setConsent works
 * only on a shared FirebaseAnalytics instance and never touches entries.
 */
package app.animation

import analytics.FirebaseTracker
import android.content.Context
import android.graphics.Path
import android.os.Bundle
import checks.Checks
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.AppConfig
import consent.AnalyticsHolder
import consent.ConsentCategory
import consent.ConsentStatus
import content.TrimContent
import core.AppInstance
import encoding.ResourceEncoder
import io.sentry.o0_2
import io.sentry.q0_2
import io.sentry.r0_2
import io.sentry.s0_2
import io.sentry.t0_2
import io.sentry.u0_2
import io.sentry.v0_2
import io.sentry.w0_2
import io.sentry.vendor.gson.stream.JsonReader
import java.util.ArrayList
import kotlin.NoWhenBranchMatchedException
import paths.PathUtils
import analytics2.ConsentType
import readers.NumberReader
import registry.EncoderEntry
import tracking.TrackingOptions
import values.NullValue

// Depending on how an instance is built, entries holds a max-heap of ints,
// trim contents, encoder entries, a stack of JSON tokens, trackers or springs.
class ApplicationContextSource : ReportFragment
{
    // Element types are never checked on insert, so every reader casts and throws
    // ClassCastException if elements of another role are present.
    @JvmField val entries: ArrayList<Any?>

    // kind is not read; the list starts empty, ready for push, the JSON reader, or callers that
    // fill the public field directly.
    constructor(kind: Int)
    {
        entries = ArrayList()
    }

    constructor(context: Context, config: AppConfig, options: TrackingOptions)
    {
        entries = ArrayList()
        // The tracker is added only when analytics is enabled, so entries can stay empty. The
        // Analytics instance is fetched with the application context, not the passed one.
        if (config.isAnalyticsEnabled())
        {
            val instance: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
            entries.add(FirebaseTracker(instance, options))
        }
    }

    constructor(dampingRatio: Float, stiffness: Float, vector: TrimPath)
    {
        // Builds one FloatSpring per vector component, all sharing dampingRatio and stiffness.
        // Component i gets vector.get(i), so a 3-component vector yields springs at indexes 0 to
        // 2, which get(i) returns.
        entries = (0 until vector.size()).mapTo(ArrayList<Any?>()) {
            FloatSpring(dampingRatio, stiffness, vector.get(it))
        }
    }

    override fun get(i: Int): FeatureSource
    {
        // Valid only on instances built by the spring constructor, and i must be below the vector
        // size used there.
        return entries[i] as FloatSpring
    }

    // Returns the encoder of the first entry whose resourceClass is type or a supertype of it, so
    // entry order decides between overlapping classes. Returns null when nothing matches or
    // entries is empty. The lock is held on this instance.
    @Synchronized
    fun findHandler(type: Class<*>): ResourceEncoder?
    {
        for (i in 0 until entries.size)
        {
            val entry = entries[i] as EncoderEntry
            if (entry.resourceClass.isAssignableFrom(type)) {
                return entry.encoder
            }
        }
        return null
    }

    fun setConsent(type: ConsentType, granted: Boolean)
    {
        // Any ordinal above 3 throws NoWhenBranchMatchedException, so the order of the ConsentType
        // constants must stay aligned with this table.
        val category: ConsentCategory = when (type.ordinal) {
            0 -> ConsentCategory.AD_STORAGE
            1 -> ConsentCategory.ANALYTICS_STORAGE
            2 -> ConsentCategory.AD_PERSONALIZATION
            3 -> ConsentCategory.AD_USER_DATA
            else -> throw NoWhenBranchMatchedException()
        }

        val status = if (granted) ConsentStatus.GRANTED else ConsentStatus.DENIED

        // Double-checked lazy creation of the shared instance. The outer test skips the lock once
        // the instance is set, and the inner test stops two threads that both saw null from
        // creating it twice.
        if (AnalyticsHolder.instance == null)
        {
            synchronized(AnalyticsHolder.LOCK)
            {
                if (AnalyticsHolder.instance == null)
                {
                    val app = AppInstance.getInstance()
                    app.checkNotDeleted()
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context)
                }
            }
        }

        val analytics = AnalyticsHolder.instance!!
        // The map holds exactly one category, so only one of the four blocks below writes a key.
        // For example, a type with ordinal 1 yields a bundle holding just the analytics_storage
        // key.
        val map = mapOf(category to status)
        val bundle = Bundle()

        // Every block follows the same rule: status ordinal 0 writes "granted", 1 writes "denied",
        // and any other ordinal leaves the key out.
        val adStorage = map[ConsentCategory.AD_STORAGE]
        if (adStorage != null)
        {
            when (adStorage.ordinal) {
                0 -> bundle.putString("ad_storage", "granted")
                1 -> bundle.putString("ad_storage", "denied")
            }
        }
        val analyticsStorage = map[ConsentCategory.ANALYTICS_STORAGE]
        if (analyticsStorage != null)
        {
            when (analyticsStorage.ordinal) {
                0 -> bundle.putString("analytics_storage", "granted")
                1 -> bundle.putString("analytics_storage", "denied")
            }
        }
        val adUserData = map[ConsentCategory.AD_USER_DATA]
        if (adUserData != null)
        {
            when (adUserData.ordinal) {
                0 -> bundle.putString("ad_user_data", "granted")
                1 -> bundle.putString("ad_user_data", "denied")
            }
        }
        val adPersonalization = map[ConsentCategory.AD_PERSONALIZATION]
        if (adPersonalization != null)
        {
            when (adPersonalization.ordinal) {
                0 -> bundle.putString("ad_personalization", "granted")
                1 -> bundle.putString("ad_personalization", "denied")
            }
        }

        val measurement = analytics.a
        measurement.b(com.google.android.gms.internal.measurement.X_2(measurement, bundle, 1))
    }

    // Pops the finished token and attaches its value to the node now on top:
    // a map entry (name node followed by map node) or an array.
    fun collapse(): Boolean
    {
        // A single remaining node is the complete top-level value, so true ends the readNode loop;
        // that node stays on the stack.
        if (entries.size == 1) {
            return true
        }

        val finished = peek()
        pop()

        // When a name node sits under the finished value, both are popped and the value is stored
        // in the map node below under that name. For {"a":[1]}, the stack [map, name, array]
        // becomes [map] on END_ARRAY.
        if (peek() is u0_2)
        {
            val prevNode = peek() as u0_2
            pop()

            val mapNode = peek() as t0_2?
            if ((prevNode != null) && (finished != null) && (mapNode != null))
            {
                mapNode.a[prevNode.a] = finished.getValue()
            }
        }
        else if (peek() is s0_2)
        {
            // An array node beneath only gains the value and stays on the stack to receive more
            // elements.
            val arrayNode = peek() as s0_2?
            if ((finished != null) && (arrayNode != null))
            {
                arrayNode.a.add(finished.getValue())
            }
        }

        // false tells readNode that more tokens are needed.
        return false
    }

    // Inserts into the max-heap unless the value is already at its first or last slot.
    fun push(i: Int)
    {
        var insertIndex = entries.size
        // Only the root and the last slot are compared, so a duplicate sitting elsewhere is still
        // inserted; poll later removes every copy of the top value.
        if (entries.isNotEmpty()
            && ((entries[0] as Number).toInt() == i || (entries[entries.size - 1] as Number).toInt() == i))
        {
            return
        }

        entries.add(i)
        // Pushing 8 into [9,5,7] starts at slot 3. The parent 5 moves down, then 9 at slot 0 stops
        // the climb, giving [9,8,7,5].
        while (insertIndex > 0)
        {
            // The parent of slot n is (n+1)/2-1, that is (n-1)/2: slots 1 and 2 map to 0, slots 3
            // and 4 map to 1.
            val parentIndex = (insertIndex + 1 ushr 1) - 1
            val parentVal = (entries[parentIndex] as Number).toInt()
            if (i <= parentVal)
            {
                break
            }
            entries[insertIndex] = parentVal
            insertIndex = parentIndex
        }

        entries[insertIndex] = i
    }

    fun applyToPath(path: Path)
    {
        val contents = this.entries

        // Contents are applied from the last index to the first, and null or hidden entries are
        // skipped.
        for (i in contents.indices.reversed())
        {
            val content = contents[i] as TrimContent?

            if (content != null && !content.hidden)
            {
                // start and end are divided by 100 and offset by 360 before applyTrim, so 25, 75
                // and 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(
                    path, content.start.floatValue() / 100.0f, content.end.floatValue() / 100.0f,
                    content.offset.floatValue() / 360.0f
                )
            }
        }
    }

    // Removes every copy of the largest value from the max-heap and returns it.
    fun poll(): Int
    {
        val size = this.entries.size

        // An empty heap calls Checks.fail and then throws NullPointerException, so this path never
        // returns a value.
        if (size <= 0)
        {
            Checks.fail("Set is empty")
            throw NullPointerException()
        }

        val i = (this.entries[0] as Number).toInt()
        // Each pass moves the last element to the root and sifts it down. The loop repeats while
        // the root still equals the value taken, so [9,9,4] loses both 9s, ends as [4] and returns
        // 9.
        while (this.entries.isNotEmpty() && (this.entries[0] as Number).toInt() == i)
        {
            entries[0] = this.entries.last()
            entries.removeAt(entries.size - 1)

            val limit = this.entries.size
            // Only slots below size/2 have a child, so rightIndex (2*index+1) is always in range
            // inside the loop, while leftIndex (2*index+2) must be checked against limit.
            val length = this.entries.size ushr 1
            var index = 0
            while (index < length)
            {
                val current = (entries[index] as Number).toInt()
                val leftIndex = (index + 1) * 2
                val rightIndex = leftIndex - 1
                val startVal = (entries[rightIndex] as Number).toInt()

                if (leftIndex < limit)
                {
                    val endVal = (entries[leftIndex] as Number).toInt()

                    // With two children, the larger one is compared with current. A tie between
                    // the children, or a missing leftIndex, falls through to the rightIndex child.
                    if (endVal > startVal)
                    {
                        if (endVal > current)
                        {
                            entries[index] = endVal
                            entries[leftIndex] = current
                            index = leftIndex
                            continue
                        }
                        break
                    }
                }

                if (startVal <= current)
                {
                    break
                }

                entries[index] = startVal
                entries[rightIndex] = current
                index = rightIndex
            }
        }
        return i
    }

    fun addValue(q: q0_2): Boolean {
        val o: Any? = q.c()

        // An empty stack means this scalar is the whole document, so it is wrapped and pushed as
        // the final node. A null top-level value pushes nothing and returns false, so reading
        // continues to END_DOCUMENT.
        if (peek() == null && o != null)
        {
            entries.add(v0_2(o))
            return true // a single top-level value completes the document
        }
        else if (peek() is u0_2)
        {
            // Inside an object the pending name is consumed here, so the next NAME token pushes a
            // fresh one.
            val prevNode = peek() as u0_2
            pop()
            // Below a name node there is always the map node it belongs to.
            val parentMapNode = peek() as t0_2

            parentMapNode.a[prevNode.a] = o
        }
        else if (peek() is s0_2)
        {
            val arrayNode = peek() as s0_2
            // Array values are appended in token order, and the array stays open.
            arrayNode.a.add(o)
        }

        return false
    }

    fun peek(): r0_2?
    {
        // Every node pushed by the JSON path must be an r0_2 for this cast to hold. An empty stack
        // gives null, which addValue treats as the top level.
        return if (entries.isNotEmpty())
        {
            entries[entries.size - 1] as r0_2
        }
        else
        {
            null
        }
    }

    fun pop()
    {
        val list = entries
        // Popping an empty stack does nothing, so collapse and addValue need no size check.
        if (list.isNotEmpty()) {
            list.removeAt(list.size - 1)
        }
    }

    // Reads tokens until the top-level value is complete.
    fun readNode(w: w0_2)
    {
        val token = (w.b as JsonReader).peek().ordinal
        val reader = w.b as JsonReader
        val z: Boolean

        // Opening tokens push an empty container node and return false. Closing tokens consume the
        // token and let collapse fold the finished container into its parent.
        when (token)
        {
            0 -> // BEGIN_ARRAY
            {
                reader.beginArray()
                entries.add(s0_2())
                z = false
            }
            1 -> // END_ARRAY
            {
                reader.endArray()
                z = (collapse())
            }
            2 -> // BEGIN_OBJECT
            {
                w.h()
                entries.add(t0_2())
                z = (false)
            }
            3 -> // END_OBJECT
            {
                w.j()
                z = (collapse())
            }
            4 -> // NAME
            {
                // The name is held as its own node until addValue or collapse pairs it with a
                // value.
                entries.add(u0_2(reader.nextName()))
                z = false
            }
            5 -> // STRING
            {
                z = (addValue(o0_2(w, 0)))
            }
            6 -> // NUMBER
            {
                z = (addValue(NumberReader(23, this, w)))
            }
            7 -> // BOOLEAN
            {
                z = (addValue(o0_2(w, 1)))
            }
            8 -> // NULL
            {
                reader.nextNull()
                z = (addValue(NullValue(24)))
            }
            9 -> // END_DOCUMENT
                z = (true)
            else ->
            {
                z = (false)
            }
        }

        // Each handled token adds one recursive call, so stack depth grows with the token count.
        // Recursion stops once a branch yields true: the outermost container closing, a lone
        // top-level scalar, or END_DOCUMENT.
        if (!z)
            readNode(w)
    }
}
