package notificationsdi

import android.content.Context
import app.push.api.SearchAlertApi
import app.usecase.ErrorState
import app.usecase.Success
import core.AppDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkModule
import notifications.NotificationsRepository
import outcome.Outcome
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.awaitResponse

/** The notifications services the search screens are built with. */
object NotificationsModule {

    /** The notifications of the user's saved searches, read and marked on the server. */
    @Suppress("UNUSED_PARAMETER")
    fun repository(context: Context, dispatchers: AppDispatchers): NotificationsRepository =
        SearchAlertsRepository(NetworkModule.retrofit().create(SearchAlertApi::class.java))
}

/** The notifications of the saved searches, as the search alerts service of [api] keeps them. */
class SearchAlertsRepository(private val api: SearchAlertApi) : NotificationsRepository {

    /** The last notification read is sent as the push id; the server marks those up to it. */
    override suspend fun markAsRead(
        searchId: Long,
        lastNotificationId: Long?,
        alertType: String?,
        notificationsCount: Int?,
    ): Outcome<Unit> = send(api.markAsRead(searchId, null, lastNotificationId?.toString()))

    override suspend fun markAllAsRead(): Outcome<Unit> = send(api.markAllAsRead())

    private suspend fun send(call: Call<Unit>): Outcome<Unit> = withContext(Dispatchers.IO) {
        try {
            val response = call.awaitResponse()
            if (response.isSuccessful) Success(Unit) else ErrorState(HttpException(response))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorState(e)
        }
    }
}
