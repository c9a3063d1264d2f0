package agency.detail

import app.contact.args.AdInfoHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The user saved the ad of [holder] from the agency's list: the ad at its position, when it still
 * has the same id, is handed to the saved ads.
 */
internal class AdInteractionLambda(
    private val viewModel: AgencyDetailViewModel,
    private val holder: AdInfoHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ad = viewModel.findAdAt(holder.position ?: return) ?: return
        if (holder.adInfo == null || holder.adInfo.idRemote == ad.remoteId) viewModel.onAdSaved(ad)
    }
}
