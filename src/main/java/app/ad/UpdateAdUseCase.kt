/*
 * Updates an ad on the server for the current user and returns Success with the updated
 * AdResponse, or ErrorState. It first takes the result of logger.m(): an ErrorState is passed on
 * with its exception. A Success must hold a logged-in User whose id goes to updateAdRemoteCall.
 * Any throwable except cancellation is turned into an ErrorState.
 */
package app.ad

import ad.data.model.AdResponse
import ad2.AdRepository
import adsource.updateAdRemoteCall
import app.logging.Logger
import app.results.ResultHelper
import app.usecase.ErrorState
import app.usecase.Success
import app.usecase.UseCaseResult
import it.mivenia.android.ContextualException
import it.mivenia.android.domain.UserNotLoggedException
import it.mivenia.android.model.entity.User
import kotlin.coroutines.cancellation.CancellationException

class UpdateAdUseCase(val logger: io.sentry.clientreport.a_2, val repository: AdRepository) {

    suspend fun updateAd(ra: AdResponse): UseCaseResult {
        return when (val lr = logger.m()) {
            is ErrorState -> ErrorState(lr.exception)
            is Success -> try {
                val authHeaders = lr.value as User
                // A user who is not logged in raises UserNotLoggedException, which the catch below
                // returns as ErrorState.
                if (!authHeaders.isLoggedIn()) throw UserNotLoggedException()
                val f = authHeaders.id!!
                val sr = repository.updateAdRemoteCall(f, ra)
                // A remote failure is logged with the ad id and status, then the result still goes
                // to ResultHelper.unwrap, and anything thrown there becomes an ErrorState.
                if (sr is ErrorState) {
                    Logger.error(
                        "UpdateAdUseCase",
                        ContextualException(
                            "Error while updating ad ",
                            listOf("Ad id = " + ra.ad.id, "Ad status = " + ra.adStatus),
                            sr.exception
                        )
                    )
                }
                Success(ResultHelper.unwrap(sr) as AdResponse)
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation propagating instead of reporting it as
                // an ErrorState.
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
        }
    }
}
