package result

import ad.detail2.AdInfo
import android.content.Context
import app.analytics2.EntryPoint
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad

/**
 * Opens the detail of the first ad of [displayList] from [entryPoint]. [errors] are the ads the
 * list could not show and [adInfo] the ad's summary, neither of which the detail needs.
 */
@Suppress("UNUSED_PARAMETER")
fun openAdDetail(context: Context, errors: ArrayList<*>?, adInfo: AdInfo, displayList: List<Ad>, entryPoint: EntryPoint?) {
    val ad = displayList.firstOrNull() ?: return
    context.startActivity(AdDetailActivity.newIntent(context, ad, null, entryPoint))
}
