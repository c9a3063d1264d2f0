/*
 * Optionally loads a page, then emits the ad on openAdDetailEvents; the emit waits for the load to
 * finish.
 */
package agency.detail

import it.mivenia.android.ad.domain.model.Ad
import kotlinx.coroutines.CoroutineScope

public class EmitAdDetailLambda(
    private val shouldLoadPage: Boolean,
    private val viewModel: AgencyDetailViewModel,
    private val page: Int?,
    private val ad: Ad
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldLoadPage) {
            // page must be non-null whenever shouldLoadPage is true.
            viewModel.adsListDelegate.loadPage(page!!, true)
        }
        viewModel.openAdDetailEvents.emit(ad)
    }
}
