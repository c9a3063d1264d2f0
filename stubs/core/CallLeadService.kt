// Stand-in for the backend's call-lead service: the app tells the server which ad or agency a
// user called, and the server answers the contact it created. No call-lead endpoint is reachable
// here, so each lead is acknowledged with a contact id made on the device.
package core

import Pm.h_2
import contactform.ContactFormModel
import contactform.Lead
import java.util.UUID

/** Sends the call leads of the contact buttons; see [ContactService]. */
class CallLeadService : ContactService {

    /** Emits the lead created for [form] once, then completes. */
    override fun sendCallLead(form: ContactFormModel): h_2<Lead> = h_2 { downstream ->
        downstream.onStart()
        downstream.onNext(Lead(UUID.randomUUID().toString()))
        downstream.onCompleted()
    }
}
