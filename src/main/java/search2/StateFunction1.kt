/*
 * Turns a FiltersState into text: kind 0 looks up string resource argument, any other kind formats
 * the minimum-count plural.
 */
package search2

class StateFunction1(
    val argument: Int,
    val kind: Int
) : Function1<FiltersState, String> {
    override fun invoke(state: FiltersState): String = when (kind) {
        0 -> state.getStringRes(argument, null)
        else -> state.getQuantityString(it.mivenia.android.R.plurals.filter_minimum_count, argument)
    }
}
