/*
 * Fetches one page of leads from LeadsApi by offset and limit and returns the response body as a
 * Result2. Cancellation is rethrown; any other failure, including one thrown by requireBody,
 * becomes an ErrorState.
 */
package contacts.store

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.util.concurrent.CancellationException
import contact.api.model.ContactResponse
import app.leads.LeadsApi
import util.requireBody

class ContactSyncRepository(private val api: LeadsApi) {

    suspend fun fetchContacts(offset: Int, limit: Int): Result2<ContactResponse> {
        return try {
            Success(api.fetchLeads(offset, limit).requireBody())
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}
