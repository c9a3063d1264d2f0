package core

import contactform.ContactFormModel
import contactform.Lead

/**
 * Sends the call leads of the contact buttons: a [ContactFormModel] with the ad or the agency
 * called and the number dialed. The lead created is emitted once, then the result completes.
 */
fun interface ContactService {
    fun sendCallLead(form: ContactFormModel): Pm.h_2<Lead>
}
