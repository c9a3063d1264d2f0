package sending

import app.ad.AdActionTask
import contactform.ContactFormModel
import core.ContactService

/**
 * Sends the call lead [form] through [contactService] when executed; unsubscribing drops the lead
 * still being sent.
 */
class SendLeadsTask(
    private val contactService: ContactService,
    private val form: ContactFormModel,
) : AdActionTask(3, contactService, form) {

    override fun createObservable(): Pm.h_2<*> = contactService.sendCallLead(form)
}
