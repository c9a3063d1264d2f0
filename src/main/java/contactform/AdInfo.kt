package contactform

/** The contact type of [ContactFormModel], under the name its declaration uses. */
typealias AdInfo = ContactType
