package ads.list

import it.mivenia.android.ad.collection.presentation.AdsListActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The block the saved ads activity launches when it is created, in the calling form of a suspend
 * block: it collects the view model's events while the activity is at least created (see
 * [activityCreated]). The continuation given at construction is the caller's and is not needed to
 * run the block; the one passed to [invoke] receives its end.
 */
class ActivityCreatedLauncher(
    private val activity: AdsListActivity,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { scope.activityCreated(activity) }).startCoroutineUninterceptedOrReturn(continuation)
}
