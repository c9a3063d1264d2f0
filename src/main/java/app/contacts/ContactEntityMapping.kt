package app.contacts

import app.chat.ContactEntity
import app.chat.model.ChatContact
import contact.api.model.NetworkContact

/** The stored contact without its owner's user id. */
fun ContactEntity.toChatContact(): ChatContact = ChatContact(adId, threadId, startChatDate)

/** The contact received from the server, stored for the user [userId]. */
fun NetworkContact.toContactEntity(userId: Long): ContactEntity = ContactEntity(adId, threadId, contactDate, userId)
