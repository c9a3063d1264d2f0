package contacts

/** The user's chat contacts, read from the device and refreshed from the network. */
typealias ContactsRepository = repository.ChatContactRepository
