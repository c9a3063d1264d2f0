package contactui

/**
 * Makes the contact forms of the results; [kind] tells which screen the forms are opened from
 * (26 the search results).
 */
class ContactFormFactory(val kind: Int)
