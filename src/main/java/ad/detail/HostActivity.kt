package ad.detail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EntryPoint
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import navigation.AdNavigator

/**
 * The activity hosting the ad detail, as the detail navigates with it: another ad opens in a new
 * detail activity started from [starter], and closing finishes the activity of [closing]. Opening
 * is skipped once [lifecycleOwner] is destroyed.
 */
class HostActivity(
    private val context: Context,
    private val starter: Fragment,
    private val lifecycleOwner: LifecycleOwner,
    private val closing: Fragment,
) : AdNavigator {

    override fun close() {
        closing.activity?.finish()
    }

    override fun openAd(ad: Ad, adStatus: Int?, entryPoint: EntryPoint?) {
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        starter.startActivity(AdDetailActivity.createIntent(context, ad, adStatus, entryPoint))
    }
}
