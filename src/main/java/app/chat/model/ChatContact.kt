package app.chat.model

/** A chat contact about an ad, [Contact]. */
typealias ChatContact = Contact
