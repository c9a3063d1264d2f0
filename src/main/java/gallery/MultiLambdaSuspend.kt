package gallery

import ads.list.AdSavedEntryViewModel
import app.ui.model2.UserInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation
import profile.ProfileViewModel
import profile.emitSections

/**
 * A transform step of a flow, held with the view model ([target]) it belongs to and picked by
 * [kind]: it gets the downstream collector and a value (for the combining kinds, the array of the
 * latest values of the combined flows) and emits what follows from it. The combining kinds emit
 * the latest values as a list, in the order of their flows; the other kinds emit the value as it
 * came, except kind 2 of the saved-ads screen, which follows the user's info with the count of the
 * user's ads of the screen's collection type (their status flag, core.listFlag), and kind 1 of the profile, which follows the user's
 * info with the profile's sections. [continuation] is the caller's, unused here.
 */
class MultiLambdaSuspend(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val target: Any?,
    val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when {
            kind == 2 && target is AdSavedEntryViewModel && value is UserInfo ->
                collector.emitAll(target.repository.observeCountByStatus(core.listFlag(target.entryPoint), value.id))
            kind == 1 && target is ProfileViewModel -> target.emitSections(collector, value as UserInfo?)
            value is Array<*> -> collector.emit(value.toList())
            else -> collector.emit(value)
        }
    }
}
