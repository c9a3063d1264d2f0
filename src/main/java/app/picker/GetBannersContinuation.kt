package app.picker

import androidx.compose.runtime.MutableState
import app.animation2.ListRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launched load of a picker list that reports selections with this list's selection first
 * (see [ItemsLoadCallback]); [ItemsLoadCallbackAlt] is its counterpart with the other list's
 * selection first. [completion] is the creation's completion, unused here.
 */
class GetBannersContinuation(
    host: ListRepository,
    selectedState: MutableState<Any?>,
    secondState: MutableState<Any?>,
    thirdState: MutableState<Any?>,
    itemsState: MutableState<Any?>,
    onSelected: (Any?, Any?) -> Unit,
    otherSelected: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private val load = ItemsLoadCallback(host.listState, selectedState, secondState, thirdState, itemsState, onSelected, otherSelected)

    /** Run as a coroutine body: loads the items. */
    override suspend fun invoke(scope: CoroutineScope) = load.invoke()
}
