/*
 * Submits a form of string fields for an ad and joins a local disk task with the network send into
 * one stream. The local side runs a TaskOnSubscribe over the disk data source with the tag. The
 * network side sends the form body with the user's language, then passes the response through two
 * SubmitFunction stages and a UserAdFunction bound to the user's id. Each side is mapped by its
 * own ResultMapper, and both go into an ArraySource whose output is mapped by UnitMapper.
 */
package app.ad

import ad2.AdFunctionAdapter
import ad2.AdRepository
import ad.mapping.DiskAdDataSource
import ad2.SubmitFunction
import ad2.TaskOnSubscribe
import ad2.UserAdFunction
import app.helpers.ApiClients
import app.usecase.BaseUseCase
import bridge.FunctionBridge
import common.FunctionWrapper
import it.mivenia.android.model.entity.User
import mappers.UnitMapper
import app.search.alerts.ResultMapper
import streams.ArraySource

class AdSubmitTask(
    val tag: String?,
    val input: Map<String, String>,
    val repository: AdRepository,
    val options: User
) : BaseUseCase() {

    override fun createObservable(): Pm.h_2<*> {
        val obs = arrayOfNulls<Any>(2)
        // Throws NullPointerException when the user has no id, before any stream is built.
        val userId = options.id!!

        val ds = repository.diskDataSource as DiskAdDataSource
        val local = Pm.h_2.i(TaskOnSubscribe(0, tag, ds))

        val properties = repository.remoteDataSource
        val body = ApiClients.buildFormBody(input)
        val locale = properties.localeProvider.userLanguage
        val netObs = properties.adService
            .send(body, locale)
            .c(FunctionBridge(SubmitFunction(properties, tag, input, 0), 29))
            .f(AdFunctionAdapter(SubmitFunction(properties, tag, input, 1), 0))
            .a(AdFunctionAdapter(UserAdFunction(repository, userId), 6))

        val left = local.f(FunctionWrapper(ResultMapper(5), 26))
        val right = netObs.f(FunctionWrapper(ResultMapper(6), 27))

        // The local stream takes slot 0 and the network stream slot 1 of the array given to
        // ArraySource with a count of 2.
        obs[0] = left

        obs[1] = right

        return Pm.h_2.i(ArraySource(obs, 2)).a(UnitMapper)
    }
}
