/*
 * Gives the activity's default view model provider factory when kind is 0 and its ViewModelStore
 * for any other kind.
 */
package app.deeplink

import it.mivenia.android.deeplink.presentation.DeeplinkActivity

class DeeplinkStoreLambda(
    val activity: DeeplinkActivity,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.viewModelStore
        }
    }
}
