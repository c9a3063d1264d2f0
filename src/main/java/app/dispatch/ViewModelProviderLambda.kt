/*
 * Supplies the onboarding activity's view model store when kind is 0, and its default creation
 * extras for any other kind.
 */
package app.dispatch

import it.mivenia.android.onboarding.presentation.OnBoardingActivity

class ViewModelProviderLambda(
    private val activity: OnBoardingActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
