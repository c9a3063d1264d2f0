/*
 * Provides one Comparator whose ordering rule is fixed by the integer kind given at construction
 * and applied by compare to every pair. Each branch casts both arguments to the type that kind
 * expects, so callers must pass only values of that type, or the cast throws ClassCastException.
 * Several branches delegate to Braze helpers. The others compare files by name, name prefix or
 * modification time, and compare ranked, scored and timed records, pairs, named values,
 * comparables, spans, nodes and byte arrays. Kind is the only state, and any kind outside 0 to 16
 * falls through to byte-array comparison.
 */
package app.map.input

import app.anr.AnrReporter
import com.braze.models.cards.Card
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.contentcards.BrazeContentCardUtils
import entries.TimedEntry
import filestore.SortConfig
import animation.modes.TimedRecord
import io.sentry.ISpan
import nodes.NamedNode
import nodes.Node
import ranking.RankedItem
import app.crash.CrashShield
import scoring.ScoreKeys
import scoring.ScoredItem
import ui.NamedValue

/**
 * Compares two values in one of several ways, chosen by [kind].
 */
class ComparatorByKind(val kind: Int) : Comparator<Any?> {
        /**
         * Branches 1, 5, 6, 7 and 15 reverse the natural order by comparing the second argument
         * against the first.
         */
        override fun compare(a: Any?, b: Any?): Int {
            return when (kind) {
            0 -> BrazeContentCardUtils.b((a as Card), (b as Card))
            // Descending by file name, so "z.txt" sorts before "a.txt".
            1 -> (b as java.io.File).name.compareTo((a as java.io.File).name)
            2 -> {
                // Only the first prefixLength characters of each name count, so names sharing that
                // prefix compare equal. Every name must be at least that long, or substring throws
                // StringIndexOutOfBoundsException.
                val f = SortConfig.prefixLength
                (a as java.io.File).name.substring(0, f)
                    .compareTo((b as java.io.File).name.substring(0, f))
            }
            3 -> {
                val ai = a as RankedItem
                val bi = b as RankedItem
                // Equal priorities fall back to the order value
                if (ai.priority() == bi.priority()) {
                    ai.order().compareTo(bi.order())
                } else {
                    // Ascending by priority. Float.compare places NaN above every other value and
                    // -0.0 below 0.0.
                    java.lang.Float.compare(ai.priority(), bi.priority())
                }
            }
            4 -> {
                val na = a as ScoredItem
                val nb = b as ScoredItem
                // Any Number stored under the key is accepted, so an Int 3 compares as 3.0f.
                val n = ScoreKeys.orderKey
                // A missing value counts as 0
                java.lang.Float.compare(
                    ((na.valueMap.values[n] ?: 0f) as Number).toFloat(),
                    ((nb.valueMap.values[n] ?: 0f) as Number).toFloat()
                )
            }
            5 -> {
                val da = a as TimedRecord
                val db = b as TimedRecord
                // While CrashShield.isCrashing reports true for AnrReporter, every pair compares
                // equal. Any Throwable raised during the comparison goes to CrashShield.handle and
                // also yields 0.
                if (CrashShield.isCrashing(AnrReporter::class.java)) return 0
                try {
                    // A null timestamp on the first record returns -1 before the second is read. A
                    // null on the second alone returns 1, and two present timestamps compare in
                    // reversed order.
                    val ta = da.timestamp ?: return -1
                    val tb = db.timestamp ?: return 1
                    tb.compareTo(ta)
                } catch (t: Throwable) {
                    CrashShield.handle(AnrReporter::class.java, t)
                    0
                }
            }
            6 -> {
                val da = a as TimedRecord
                val db = b as TimedRecord
                val ta = da.timestamp
                if (ta != null) {
                    val tb = db.timestamp
                    // Same null rule and reversed order as kind 5, without the shield or catch. A
                    // null first timestamp gives -1 even when the second is also null.
                    if (tb == null) 1 else tb.compareTo(ta)
                } else -1
            }
            7 -> {
                val da = a as TimedEntry
                val db = b as TimedEntry
                val ta = da.timestamp
                if (ta != null) {
                    val tb = db.timestamp
                    // Same rule as kind 6, applied to TimedEntry values.
                    if (tb == null) 1 else tb.compareTo(ta)
                } else -1
            }
            // Orders pairs by second minus first, ascending. For (2, 5) and (1, 10) the spans are
            // 3 and 9, so the result is 3 - 9 = -6 and the first pair sorts earlier.
            8 -> {
                val pa = a as Pair<*, *>
                val pb = b as Pair<*, *>
                (pa.second as Number).toInt() - (pa.first as Number).toInt() -
                    ((pb.second as Number).toInt() - (pb.first as Number).toInt())
            }
            9 -> {
                val pa = a as NamedValue
                val pb = b as NamedValue
                pa.value.compareTo(pb.value)
            }
            10 -> {
                // Nulls sort last
                when {
                    // The identity check lets two nulls, or one shared instance, compare equal
                    // before either is cast.
                    a === b -> 0
                    a == null -> 1
                    b == null -> -1
                    else -> {
                        // With both values non-null, the first value's own compareTo decides, so
                        // it must implement Comparable.
                        @Suppress("UNCHECKED_CAST")
                        (a as Comparable<Any?>).compareTo(b as Comparable<*>)
                    }
                }
            }
            11 -> {
                val ea = a as ISpan
                val eb = b as ISpan
                // The same instance returns 0 without calling A() or v().
                if (ea === eb) 0 else {
                    val c = ea.A().a(eb.A())
                    // The ISpan values the calls return are compared first; when they tie, the
                    // string forms of the two v().b values decide the order, so identical ids
                    // still compare as equal.
                    if (c != 0) c else {
                        val idA = ea.v().b
                        val idB = eb.v().b
                        idA.toString().compareTo(idB.toString())
                    }
                }
            }
            // Ascending by lastModified, so the oldest file comes first. Kind 15 gives the
            // reverse.
            12 -> (a as java.io.File).lastModified().compareTo((b as java.io.File).lastModified())
            13 -> com.braze.triggers.utils.b.a(
                (a as com.braze.triggers.actions.a),
                (b as com.braze.triggers.actions.a)
            )
            14 -> BrazeFeedFragment.p0((a as Card), (b as Card))
            15 -> (b as java.io.File).lastModified().compareTo((a as java.io.File).lastModified())
            // Both values must be NamedNode instances, and their names are compared in natural
            // String order.
            16 -> ((a as Node) as NamedNode).name.compareTo(((b as Node) as NamedNode).name)
            else -> {
                val xa = a as ByteArray
                val xb = b as ByteArray
                // A shorter array sorts first whatever its content: [9] against [0, 0] gives 1 - 2
                // = -1.
                if (xa.size != xb.size) xa.size - xb.size
                else {
                    var r = 0
                    for (i in xa.indices) {
                        // Equal-length arrays are decided by the first differing byte, as a signed
                        // difference. [1, 2] against [1, 5] gives -3, a byte of -1 sorts before 1,
                        // and identical arrays leave r at 0.
                        if (xa[i] != xb[i]) { r = (xa[i] - xb[i]).toInt(); break }
                    }
                    r
                }
            }
        }
        }
    }
