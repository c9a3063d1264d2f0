/*
 * Implements many unrelated two-argument callbacks as one function object, choosing the behaviour
 * from the integer given at construction. Cases 0 to 7 take a SearchState with a second value and
 * return a label string, an empty string or null, case 5 formatting a range label. Cases 8 to 12
 * and 18 to 21 are fold steps over coroutine context elements, each taking an accumulator and an
 * element. The remaining cases compare values, compare numeric strings, build from a class and
 * type list, or return Unit. Most cases cast their arguments first, so a wrong argument type fails
 * even where the value is then ignored.
 */
package search2

import androidx.paging.CombinedLoadStates
import it.mivenia.android.R
import events.ItemEvent
import flags.Flag
import strings.Strings
import app.math2.renderHighlightedTitle
import app.ui.model2.UserInfo
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * A two-argument function whose body is chosen by selector; the one-argument constructor fixes
 * selector to 13, and an instance never changes its behaviour.
 */
class DispatchFunction2(
    val selector: Int,
    // Only distinguishes this constructor from the single-argument one.
    marker: Byte,
) :
    (Any?, Any?) -> Any? {

    // Ignores its argument and always dispatches to case 13.
    constructor(ignored: Int) : this(13, 0)

    /**
     * The casts at the top of each case act as argument checks, and the else branch handles every
     * selector without its own case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            // Cases 0 to 3 ignore their arguments after the casts; the nullable Map cast lets a
            // null second argument through, while case 2 needs a non-null LabelInfo.
            0 -> {
                p1 as SearchState
                p2 as Map<*, *>?
                return null
            }

            1 -> {
                p1 as SearchState
                p2 as Map<*, *>?
                return ""
            }
            2 -> {
                p1 as SearchState
                p2 as LabelInfo
                return ""
            }
            3 -> {
                p1 as SearchState
                p2 as Map<*, *>?
                return null
            }

            4 -> {
                val state = p1 as SearchState
                p2 as Map<*, *>?
                return Strings.lookup("tipologia")
            }
            // Fails with IllegalStateException unless the label is a SearchRuntimeConfig.
            5 -> {
                val state = p1 as SearchState
                val option = p2 as LabelInfo
                val range = option as? SearchRuntimeConfig
                    ?: throw IllegalStateException("Expected to be a range label")
                // sortOrder marks an open bound: start 5, end 0, sortOrder 0 gives STARTING_FROM;
                // start 0, end 7 gives UP_TO; equal bounds give EXACTLY, so start and end both 0
                // also land there; start 3, end 7 gives FROM_TO.
                val mode = if (range.startMillis > range.sortOrder && range.endMillis == range.sortOrder) {
                    SearchRangeMode.STARTING_FROM
                } else if (range.startMillis == range.sortOrder && range.endMillis > range.sortOrder) {
                    SearchRangeMode.UP_TO
                } else if (range.startMillis == range.endMillis) {
                    SearchRangeMode.EXACTLY
                } else {
                    SearchRangeMode.FROM_TO
                }
                val payload = range.range
                val label = range.title
                val runtime = range.runtime
                // Every mode prints this first value of the range, UP_TO included, whose text
                // comes from the label_range_to resource.
                val startValue = payload.first as RoundedNumber

                return when (mode) {
                    SearchRangeMode.STARTING_FROM -> QueryDatabase.query(
                        runtime,
                        R.string.label_range_from,
                        arrayOf(label, " ", startValue.trunc)
                    )
                    SearchRangeMode.UP_TO -> QueryDatabase.query(
                        runtime,
                        R.string.label_range_to,
                        arrayOf(label, " ", startValue.trunc)
                    )
                    SearchRangeMode.EXACTLY -> String.format(
                        Locale.getDefault(),
                        "%s %s",
                        label,
                        startValue.trunc
                    )
                    SearchRangeMode.FROM_TO -> {
                        // A null end value prints as an empty string, leaving the text ending in a
                        // dash.
                        val endValue = payload.second as RoundedNumber?
                        val last = endValue?.trunc ?: ""
                        String.format(
                            Locale.getDefault(),
                            "%s %s - %s",
                            label,
                            startValue.trunc,
                            last
                        )
                    }
                }
            }
            6 -> {
                val state = p1 as SearchState
                p2 as Map<*, *>?
                return ""
            }
            7 -> {
                val state = p1 as SearchState
                p2 as Map<*, *>?
                return state.getPluralOrString(R.string.filters, null)
            }
            8 -> {
                // Fold step joining elements into a comma-separated string; the empty accumulator
                // starts the list without a leading separator.
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                return if (acc.isEmpty()) element.toString()
                else acc + ", " + element
            }
            // Fold step adding an element to a context: any element with the same key is replaced,
            // and a ContinuationInterceptor is moved to the end, so a context of a Job and a
            // dispatcher plus a name element becomes Job, name, dispatcher.
            9 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val cleaned = context.minusKey(element.key)
                if (cleaned === EmptyCoroutineContext) {
                    return element
                } else {
                    val interceptor =
                        cleaned[ContinuationInterceptor] as? ContinuationInterceptor
                    return if (interceptor == null) {
                        cleaned + element
                    } else {
                        val left = cleaned.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            left + element + interceptor
                        }
                    }
                }
            }
            // Returns the accumulator unchanged, whatever the element.
            10 -> {
                val flag = p1 as Boolean
                p2 as CoroutineContext.Element?
                return flag
            }
            // Cases 11 and 12 are the same fold step: plus on the context, which replaces any
            // element with the same key.
            11 -> return (p1 as CoroutineContext) + p2 as CoroutineContext.Element
            12 -> return (p1 as CoroutineContext) + p2 as CoroutineContext.Element
            // Takes a Composer and an Int, the shape of a composable lambda, draws, and returns
            // Unit.
            13 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                renderHighlightedTitle(U.d_2.E(1), composer)
                return Unit
            }
            14 -> {
                p1 as Int
                p2 as ItemEvent
                return Unit
            }
            15 -> {
                p1 as CombinedLoadStates
                p2 as Int
                return Unit
            }
            16 -> {
                // Uses equals, so two nulls compare equal.
                return p1 == p2
            }
            17 -> {
                p1 as Flag
                p2 as Boolean
                return Unit
            }
            18 -> {
                // Counts elements: each call adds one, whatever the element.
                val count = p1 as Int
                p2 as CoroutineContext.Element?
                return count + 1
            }
            // Counts ThreadContextElements, passing the accumulator through for other elements; an
            // accumulator of 0 is replaced by the element itself, and a non-Int accumulator counts
            // as 1, so the next match makes it 2.
            19 -> {
                val element = p2 as CoroutineContext.Element?
                if (element is kotlinx.coroutines.ThreadContextElement<*>) {
                    val count = p1 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                return p1
            }
            // Keeps the first ThreadContextElement met: once first is set it is returned
            // unchanged.
            20 -> {
                val first = p1 as kotlinx.coroutines.ThreadContextElement<*>?
                val second = p2 as CoroutineContext.Element?
                return first ?: if (second is kotlinx.coroutines.ThreadContextElement<*>) second else null
            }
            // For each ThreadContextElement, the value from e0 and the element itself are stored
            // at the same index of state.b and state.c before state.d moves on, so the two arrays
            // stay paired by position; other elements leave state untouched.
            21 -> {
                val state = p1 as dm.y_2
                val element = p2 as CoroutineContext.Element?
                if (element is kotlinx.coroutines.ThreadContextElement<*>) {
                    val threadElement = element as kotlinx.coroutines.ThreadContextElement<Any?>
                    val updated = threadElement.e0(state.a)
                    val index = state.d
                    state.b[index] = updated
                    state.d = index + 1
                    state.c[index] = threadElement
                }
                return state
            }
            22 -> {
                val oldUserInfo = p1 as UserInfo
                val newUserInfo = p2 as UserInfo
                // Compares only status, so users differing in anything else count as equal.
                return oldUserInfo.status == newUserInfo.status
            }
            23 -> {
                p1 as String
                p2 as Boolean
                return Unit
            }
            // Cases 24 to 26 and else compare numeric strings: "10" against "9" gives 1, a numeric
            // rather than text order; a non-numeric string throws NumberFormatException.
            24 -> {
                val first = p1 as String
                val second = p2 as String
                return first.toInt() - second.toInt()
            }
            25 -> {
                val first = p1 as String
                val second = p2 as String
                return first.toInt() - second.toInt()
            }
            26 -> {
                val first = p1 as String
                val second = p2 as String
                return first.toInt() - second.toInt()
            }
            27 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<KType>
                // The !! makes a null result throw NullPointerException before anything is built.
                val serializers = xm.m.M(om.g_2.a, types, true)!!
                return xm.m.F(clazz, serializers, Sk.f_2(types, 3))
            }
            // Repeats case 27 with 4 in place of 3, and returns null when that result is null.
            28 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<KType>
                val serializers = xm.m.M(om.g_2.a, types, true)!!
                val serializer = xm.m.F(clazz, serializers, Sk.f_2(types, 4))
                return if (serializer != null) km.a_2.d(serializer) else null
            }
            else -> {
                val s = p1 as String
                val s2 = p2 as String
                return s.toInt() - s2.toInt()
            }
        }
    }
}
