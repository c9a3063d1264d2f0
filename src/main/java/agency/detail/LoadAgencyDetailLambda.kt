/*
 * Runs as a flow builder block that emits a loading state first, then maps the repository result
 * to a content or error state.
 */
package agency.detail

import kotlinx.coroutines.flow.FlowCollector
import app.logging2.Logger3
import result.ErrorState
import app.usecase.Success

/**
 * Loads the agency detail, together with the listing when a listing id is set.
 */
internal class LoadAgencyDetailLambda(
    private val viewModel: AgencyDetailViewModel
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        Logger3.debug("AgencyDetailViewModel", "Loading agency detail...")
        /* Emit the loading state */
        collector.emit(AgencyDetailLoading(viewModel.agencyPreview))
        val params = viewModel.agencyDetailParams
        val listingId = params.listingId
        val repository = viewModel.agencyRepositoryProvider.repository
        // A non-null listingId selects the combined call: listingId 7 fetches the agency and
        // listing 7 with listingInfo, while null fetches the agency alone.
        val result = if (listingId != null) {
            repository.getAgencyDetails(params.agencyId, listingId, params.listingInfo)
        } else {
            repository.getAgency(params.agencyId)
        }
        /* Parse the result */
        if (result is Success) {
            collector.emit(AgencyDetailContent(result.value))
        }
        if (result is ErrorState) {
            Logger3.error("AgencyDetailViewModel", "Error retrieving agency detail: " + result.exception, null)
            // Both the loading and error states carry viewModel.agencyPreview; only success
            // carries the fetched value.
            collector.emit(AgencyDetailError(viewModel.agencyPreview))
        }
    }
}
