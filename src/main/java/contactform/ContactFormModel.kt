package contactform

import app.analytics2.EntryPoint
import booking.VisitType

/**
 * Main Contact Form Model.
 *
 * @property contactType The type detected by the contact form.
 * @property adRemoteId The remoteId to contact.
 * @property rty The optional source of the ad.
 * @property estateId The optional id of the ad.
 * @property entryPoint The optional [EntryPoint] used to show the Contact Form.
 * @property agencyId The optional agencyId of the ad.
 * @property fullName The full name of the user.
 * @property phone The phone of the user.
 * @property email The email address of the user.
 * @property message The message.
 * @property isDefaultMessage `true` if it is required to set the default new contact form message.
 * @property visitType The optional [VisitType] for a visit request.
 * @property availableDays The optional available days for a visit request.
 * @property availableHours The optional available hours for a visit request.
 * @property proposedPrice The proposed price for a lower lead.
 * @property reductionPercentage The reduction percentage for a lower lead.
 * @property isAdSaved `true` if the ad is saved.
 * @property contactReason The [ContactReason] associated to the search source.
 */
data class ContactFormModel(
    val contactType: AdInfo?,
    val adRemoteId: Long?,
    val rty: String?,
    val estateId: Long?,
    val entryPoint: EntryPoint?,
    val agencyId: Long?,
    val fullName: String,
    val phone: String,
    val email: String,
    val message: String,
    val isDefaultMessage: Boolean,
    val visitType: VisitType?,
    val availableDays: List<String?>?,
    val availableHours: List<String?>?,
    val proposedPrice: Long?,
    val reductionPercentage: Double?,
    val isAdSaved: Boolean,
    val contactReason: ContactReason?,
) {
    /** The form of a call lead: the agency or the ad called, and the number dialed. */
    constructor(agencyId: String?, adRemoteId: String?, rty: String?, phone: String) : this(
        null, adRemoteId?.toLongOrNull(), rty, null, null, agencyId?.toLongOrNull(), "", phone, "", "", false,
        null, null, null, null, null, false, null,
    )
}
