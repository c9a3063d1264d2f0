package agency.detail

import it.mivenia.android.ad.domain.model.Ad
import kotlinx.coroutines.CoroutineScope

/**
 * Applies a contact advertiser result to the ads list: when the contact also saved [ad], the page
 * holding [position] is loaded again so the list shows the ad as saved. A contact that saved
 * nothing leaves the list as it is.
 */
internal class ContactAdvertiserResultLambda(
    private val saveAd: Boolean,
    private val viewModel: AgencyDetailViewModel,
    private val position: Int,
    private val ad: Ad,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!saveAd) return
        val delegate = viewModel.adsListDelegate
        val page = delegate.pageOf(position) ?: return
        delegate.loadPage(page, true)
    }
}
