package searchfilters

import android.content.Context
import search2.FilterViewType

/**
 * The filters of a search screen, in screen order, and the [state] their values are read from;
 * [context] resolves their texts.
 */
interface FilterRepository {

    val context: Context

    fun state(): FilterState

    fun filters(): List<SearchFilter>
}

/** The text of the string resource [resId], in the filters' context. */
fun FilterRepository.getText(resId: Int): String = context.getString(resId)

/** The values chosen on a search screen. */
interface FilterState {

    /** The values of [filter] under [key], formatted for display ("formatted_chip_filter" among them). */
    fun values(filter: SearchFilter, key: String): Map<String, Any?>
}

/** Reads something of a filter out of a state; [fallback] is returned when the state has nothing. */
fun interface FilterResolver {

    fun resolve(state: FilterState, fallback: Any?): Any?
}

/**
 * One filter of a search: its [key], how it is shown ([type]), and how its current value and its
 * count of matching ads are read.
 */
class SearchFilter(
    val key: String,
    val type: FilterViewType,
    val valueResolver: FilterResolver,
    val countResolver: FilterResolver,
)
