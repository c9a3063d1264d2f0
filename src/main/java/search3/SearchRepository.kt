/*
 * Counts search results by running a remote count for a search id and then a count over the
 * locally stored search for the same user. The user comes from the reporter's result: only a
 * Success starts the count, and an ErrorState is passed on with its exception. The chained tasks
 * run on the IO dispatcher and are awaited and unwrapped there. Cancellation is rethrown, and any
 * other failure is returned as ErrorState.
 */
package search3

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import com.google.firebase.messaging.x_2
import app.deferred.DeepLinkResolver
import io.sentry.clientreport.a_2
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import localsearch.LocalSearchDataRepository
import localsearch.StoredSearchCountCallable
import reactive.SingleTask
import reactiveawait.await
import remote.SearchApi
import remotesearch.RemoteSearchCountCallable
import resultext.unwrap

class SearchRepository @Inject constructor(
    private val api: SearchApi,
    private val reporter: a_2,
    private val cache: LocalSearchDataRepository,
    private val config: DeepLinkResolver
) {
    suspend fun countResults(countString: Long, idRealEstateType: Long?, idContractType: String?, listingTab: Int?): Result2<Int?> {
        val safeUser = reporter.m()

        return when (safeUser) {
            is Success<*> -> {
                try {
                    // Success data of another type throws a ClassCastException, which the catch
                    // below turns into ErrorState.
                    val user = safeUser.data as it.mivenia.android.model.entity.User
                    val results = withContext(Dispatchers.IO) {
                        // -1 marks a search id that was never set; the exception is raised inside
                        // the IO block and ends as ErrorState.
                        if (countString == -1L) {
                            throw IllegalStateException("Search ID must be initialized")
                        }
                        val service = api.service as x_2
                        SingleTask.fromCallable(
                            RemoteSearchCountCallable(service, countString, idRealEstateType, idContractType)
                        )
                            .flatMap {
                                // The locally stored search is keyed by the remote search id
                                val searchId = "S_01_$countString"
                                // A null tab is counted as tab 0.
                                val tab = listingTab ?: 0
                                // A user without an id throws a NullPointerException, which
                                // becomes ErrorState.
                                val userId = user.id!!
                                SingleTask.fromCallable(
                                    StoredSearchCountCallable(cache, userId, searchId, idRealEstateType, idContractType, tab)
                                )
                            }
                            .await()
                            .unwrap()
                    }
                    Success(results)
                } catch (error: CancellationException) {
                    // Rethrowing keeps cancellation propagating to the caller rather than turning
                    // it into an ErrorState result.
                    throw error
                } catch (error: Throwable) {
                    ErrorState(error)
                }
            }
            is ErrorState -> ErrorState(safeUser.exception)
        }
    }
}
