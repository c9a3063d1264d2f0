package app.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import it.mivenia.android.MainActivity
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import pages.Page

/*
 * What [ViewStateCollector] reads on the onboarding screen, which keeps its pages in the pager's
 * adapter and leaves for home once the onboarding is over.
 */

/** The onboarding pages as the pager shows them. */
internal class OnBoardingPages(private val adapter: OnBoardingAdapter) {

    /** Shows [pages] in the pager, then runs [commitCallback] when one is given. */
    fun update(pages: List<Page>, commitCallback: Runnable?) {
        adapter.submitList(pages)
        commitCallback?.run()
    }
}

/** The state the onboarding screen keeps in its views: the pages of its pager. */
internal class OnBoardingStateHolder(adapter: OnBoardingAdapter) {
    val pages = OnBoardingPages(adapter)
}

/** Opens the home screen over the onboarding and closes the onboarding. */
internal object HomeNavigator {

    /** Starts the main screen, reusing one already on top, and finishes [activity]. */
    fun navigate(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("main_extra_args", null as Parcelable?)
        activity.startActivity(intent)
        activity.finish()
    }
}

/** The pager's state, read through the adapter the screen set on its pager. */
internal val OnBoardingActivity.stateHolder: OnBoardingStateHolder
    get() = OnBoardingStateHolder((binding as bindings.ActivityOnBoardingBinding).viewPager.adapter as OnBoardingAdapter)

/** Where the screen goes once the onboarding is skipped to its end. */
internal val OnBoardingActivity.navigateHome: HomeNavigator
    get() = HomeNavigator

/** The onboarding ended with nothing more to show: the screen closes. */
internal fun OnBoardingActivity.onFinishRequested() {
    finish()
}

/** The onboarding is over: the home screen opens in its place. */
internal fun OnBoardingActivity.completeOnBoarding() {
    navigateHome.navigate(this)
}
