package app.contact

import app.chat.model.Contact

/**
 * What the contact button of an ad shows: the user's first contact about the ad (its chat thread,
 * when one exists, and when the chat started), or none when the ad was never contacted.
 */
typealias AdContactButtonStatusResult = Contact
