package display

/**
 * What the ads list shows beside each ad: texts and sizes from [resources], and the contacts
 * already made with the advertisers from [contacts].
 */
class DisplayHelper(
    val resources: resources.ResourceProvider,
    val contacts: app.contacts.ContactRepository,
)
