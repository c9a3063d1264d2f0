package contactreason

/** A filled contact form, as the contact form sends it. */
typealias ContactRequest = contactform.LeadFormModel
