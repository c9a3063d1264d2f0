package app.contacts

import app.chat.ContactEntity
import app.chat.model.ChatContact

/** The stored contact without its owner's user id. */
fun ContactEntity.toChatContact(): ChatContact = ChatContact(adId, threadId, startChatDate)
