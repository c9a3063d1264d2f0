package agency.detail

import app.ads.model.MessagingThread
import app.core.MultiPurposeHelper
import app.usecase.ErrorState
import app.usecase.Result2
import contact.ContactArguments

// The calls the agency detail screen makes to open the messaging thread with an agency
// (OpenAgencyDetailLambda), under the names it uses.

/** The agency the contact arguments are about, by its [id]; null when they name none. */
internal class ContactedAgency(val id: String?)

/** The agency these arguments contact: the one of [ContactArguments.agencyId], or null. */
internal val ContactArguments.agency: ContactedAgency?
    get() = agencyId?.let { ContactedAgency(it) }

/**
 * The messaging thread these arguments carry, if any (their first field, as the search results
 * pass it to the thread lookup); null has the thread looked up from the agency.
 */
internal val ContactArguments.contactSource: String?
    get() = userId

/**
 * The helper the screen looks the user's messaging threads up with, built for it with the chat
 * repository, the thread source and the user store (see AgencyDetailFunction1).
 */
internal val AgencyDetailViewModel.adsMapper: MultiPurposeHelper
    get() = languageHelper

/**
 * The user's messaging thread [threadId], looked up from [id] when null: a success holding the
 * thread, or the error (no id, no user, no thread, or the failed request).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun MultiPurposeHelper.getThread(id: Long?, threadId: String?): Result2<MessagingThread> =
    when (val result = fetchUserThread(id, threadId)) {
        is Result2<*> -> result as Result2<MessagingThread>
        else -> ErrorState(IllegalStateException("No messaging thread"))
    }
