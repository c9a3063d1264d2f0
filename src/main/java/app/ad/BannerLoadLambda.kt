/*
 * Loads banners for the ad id held in an AdActionTask and forwards the outcome to an emitter.
 */
package app.ad

import ad2.AdRepository
import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.ad.detail.domain.model.BannerData

class BannerLoadLambda(
    private val task: AdActionTask,
    private val emitter: Pm.v_2<BannerData>
) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Relies on the task having been built with an AdRepository context and a String id.
        val repository = task.context as AdRepository
        val result = repository.getBanners(task.params as String)
        // A Success calls t with the banner data and then r, an ErrorState goes to onError, and
        // any other result leaves the emitter untouched.
        if (result is Success) {
            emitter.t(result.value as BannerData)
            emitter.r()
        }
        if (result is ErrorState) {
            emitter.onError(result.exception)
        }
    }
}
