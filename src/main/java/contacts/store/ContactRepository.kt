/*
 * Wraps three QueryOwner calls (a count filtered by a time value, a single insert and a batch
 * insert) so each returns a Result2 instead of throwing. Every method follows the same pattern:
 * the DAO result is wrapped in Success, CancellationException is rethrown so coroutine
 * cancellation still propagates to the caller, and any other Throwable becomes an ErrorState.
 */
package contacts.store

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.util.concurrent.CancellationException
import dao.QueryOwner
import app.chat.ContactEntity

class ContactRepository(
    private val contactDao: QueryOwner
) {
    suspend fun countContacts(filterTime: Long): Result2<Int> {
        return try {
            Success(contactDao.countContacts(filterTime))
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun insertContact(contact: ContactEntity): Result2<Long> {
        return try {
            Success(contactDao.insertContact(contact))
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun insertContacts(contact: ArrayList<ContactEntity>): Result2<List<Long>> {
        return try {
            Success(contactDao.insertContacts(contact))
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}
