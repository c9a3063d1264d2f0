package app.advertiser

import account.AccountInteractor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.monitoring.ErrorReporter
import async.SavedAdsObserver
import contact.ContactSender
import interactors.KindedInteractor
import mappers.PreferenceMapper
import platform.SavedAdsSync
import proposalargs.ProposalParams
import renvelio.RenveLioRepository
import settings.RemoteSettings
import storage.StoredValues
import tracking.EventTracker

/**
 * The view model of the price proposal's contact step: it sends the contact with the proposal of
 * [params] through [contactSender], keeps the user's entries in [preferenceMapper] and
 * [storedValues], and saves the ad in the user's collections after a sent contact.
 */
class TelreTroViewModel(
    val savedStateHandle: SavedStateHandle,
    val tracker: EventTracker,
    val reporter: ErrorReporter,
    val preferenceMapper: PreferenceMapper,
    val storedValues: StoredValues,
    val contactSender: ContactSender,
    val renveLioRepository: RenveLioRepository,
    val renveLioInteractor: KindedInteractor,
    val savedAdsObserver: SavedAdsObserver,
    val savedAdsSync: SavedAdsSync,
    val accountInteractor: AccountInteractor,
    val settings: RemoteSettings,
    val params: ProposalParams,
) : ViewModel() {

    /** The proposed price, or null when the user made no proposal. */
    val proposedPrice: Long?
        get() = params.proposedPrice

    /** Whether the proposal carries a reduction off the asking price. */
    val hasReduction: Boolean
        get() = params.reductionPercentage != null

    /** Whether the contact was sent; set once [onContactSent] is called. */
    var hasSentContact: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_SENT) ?: false
        private set(value) { savedStateHandle[KEY_SENT] = value }

    /** Records the sent contact; a second call changes nothing. */
    fun onContactSent() {
        hasSentContact = true
    }

    private companion object {
        const val KEY_SENT = "has_sent_contact"
    }
}
