package tracking

import contactui.ContactFormFactory

/**
 * Tracks the contacts started from the results with the forms of [formFactory], naming the ads by
 * their ids ([format], as the search results view model's ad ids formatter); [kind] is the
 * caller's tag (0 the search results).
 */
class ContactTracker(val formFactory: ContactFormFactory, val kind: Int) : events.AdIdsFormatter()
