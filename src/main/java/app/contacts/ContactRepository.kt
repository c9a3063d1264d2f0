/*
 * Reads contacts and the last sent message from disk, and refreshes a user's stored contacts from
 * a paged network fetch. syncContacts collects every page in memory before one disk insert, so a
 * failure on any page leaves the disk untouched by that sync. Both try blocks turn failures into
 * ErrorState but rethrow cancellation.
 */
package app.contacts

import app.chat.ContactEntity
import app.chat.model.ChatContact
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import contact.api.model.NetworkContact
import contacts.store.ContactDiskDataSource
import contacts.store.ContactNetworkDataSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lastmessage.LastMessageDiskDataSource
import repository.ChatContactRepository
import results.getOrThrow

class ContactRepository(
	private val diskDataSource: ContactDiskDataSource,
	private val networkDataSource: ContactNetworkDataSource,
	private val lastMessageDiskDataSource: LastMessageDiskDataSource,
) : ChatContactRepository, contactsdata.ContactRepositoryImpl {

	/** Where the contact presenter keeps the last message sent. */
	override val messageStore get() = messages.MessageStore(lastMessageDiskDataSource)

	/** Where the contact presenter writes the user's contact history. */
	override val contactDao get() = diskDataSource.contactDao

	/**
	 * Reads a single contact from the disk data source.
	 */
	override fun getLastMessage(
		adId: Long,
		userId: Long,
	): Result2<ChatContact> =
		try {
			val contactEntity = diskDataSource.findLastMessage(adId, userId)

			val contact = contactEntity.toChatContact()

			Success(contact)
		} catch (e: CancellationException) {
			// Cancellation propagates instead of being reported as an ErrorState result.
			throw e
		} catch (e: Throwable) {
			ErrorState(e)
		}

	override suspend fun getLastMessage(): Result2<String> = lastMessageDiskDataSource.getLastSentMessage()

	override fun getContacts(userId: Long): Flow<List<ChatContact>> =
		diskDataSource.getContacts(userId)
			.map { it.map(ContactEntity::toChatContact) }

	/**
	 * Refreshes contacts from network.
	 */
	override suspend fun syncContacts(userId: Long): Result2<Unit> =
		try {
			val allContacts: MutableList<NetworkContact> = mutableListOf()
			var totalContactsCount = 0
			var countContacts = 0
			var offset = 0

			// Pages through the network contacts until all of them have been fetched.
			do {
				// Requests pages of 20; getOrThrow makes a failed page throw into the catch below.
				val contactsResponse = networkDataSource.fetchContacts(offset, 20).getOrThrow()
				totalContactsCount = contactsResponse.totalContactsCount

				// A total of zero or less stops before anything is added, so an empty list is
				// inserted.
				if (totalContactsCount <= 0) break

				countContacts += contactsResponse.contacts.size
				// Offset moves by the server's limit; e.g. a total of 45 in pages of 20, 20 and 5
				// gives offsets 0, 20 and 40, and paging ends when the count reaches 45.
				offset += contactsResponse.limit
				allContacts.addAll(contactsResponse.contacts)
			} while (countContacts < totalContactsCount)

			diskDataSource.insertContacts(allContacts.map { it.toContactEntity(userId) })
			Success(Unit)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			ErrorState(e)
		}
}
