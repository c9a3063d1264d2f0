package deeplink

import app.deeplink.DeeplinkStoreLambda
import it.mivenia.android.deeplink.presentation.DeeplinkActivity

/**
 * Supplies the deeplink screen's view model parts, typed for the caller: kind 0 the default view
 * model factory, any other kind the activity's ViewModelStore (see [DeeplinkStoreLambda]).
 */
class DeeplinkViewModelProducer<T>(
    activity: DeeplinkActivity,
    val kind: Int,
) : () -> T {

    private val source = DeeplinkStoreLambda(activity, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = source.invoke() as T
}
