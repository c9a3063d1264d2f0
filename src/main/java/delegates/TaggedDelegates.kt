package delegates

import core.CallLeadService
import core.ContactService

/** The service the contact screens send their call leads through. */
fun createTaggedDelegate(): ContactService = CallLeadService()
