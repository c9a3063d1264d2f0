/*
 * Sets isContactLoading to true before the thread lookup and back to false after it, emitting a
 * navigation event for a Success or ErrorState result.
 */
package agency.detail

import contact.ContactArguments
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger3
import app.navigation.ContactAdvertiser
import navigation.OpenMessagingEvent
import result.ErrorState
import app.usecase.Success
import app.analytics2.EntryPoint

/**
 * Opens the messaging thread with the agency, falling back to contacting the advertiser
 * when the thread can't be retrieved.
 */
internal class OpenAgencyDetailLambda(
    private val viewModel: AgencyDetailViewModel,
    private val contactArguments: ContactArguments
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isContactLoading.value = true
        // This is null when the agency or its id is missing, or when the id isn't a whole number:
        // "42" gives 42, but "4a" gives null.
        val agencyId = contactArguments.agency?.id?.toLongOrNull()
        val messagingThreadResp = viewModel.adsMapper.getThread(agencyId, contactArguments.contactSource)
        if (messagingThreadResp is Success) {
            viewModel.emitNavigation(OpenMessagingEvent(messagingThreadResp.value, EntryPoint.AgencyDetail))
        }
        if (messagingThreadResp is ErrorState) {
            Logger3.exception("AgencyDetailViewModel", messagingThreadResp.exception)
            // The fallback passes the original contact arguments on unchanged.
            viewModel.emitNavigation(ContactAdvertiser(contactArguments))
        }
        viewModel.isContactLoading.value = false
    }
}
