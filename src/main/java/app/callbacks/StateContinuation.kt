/*
 * Holds the suspended state of FiltersViewModel.saveRecentSearch: a view model, a search input, a
 * flag and the last result. It resumes that call by passing itself back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.callbacks

import it.mivenia.android.search.data.entity.Search
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(private val owner: FiltersViewModel, completion: ContinuationImpl?) : ContinuationImpl(
    completion
) {
    var viewModel: FiltersViewModel? = null
    var searchInput: Search? = null
    var flag: Boolean = false
    var lastResult: Any? = null
    var stateBits: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.lastResult = result.value
        // Sets the sign bit of stateBits and keeps its lower bits unchanged.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return FiltersViewModel.saveRecentSearch(owner, false, null, this)
    }
}
