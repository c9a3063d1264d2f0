/*
 * Builds an observable whose source depends on an integer mode fixed by the constructor, keeping
 * its inputs as untyped context and params that createObservable casts back. Mode 0 wraps a
 * BannerOnSubscribe given this task, mode 1 loads an ad by id through the repository's remote
 * detail service and chains mapping steps, and any other mode runs a TaskOnSubscribe over a store
 * and model. The constructor used must match the mode, or those casts throw ClassCastException.
 */
package app.ad

import ad2.AdFunctionAdapter
import ad2.AdRepository
import ad2.RepositoryFunction
import ad2.TaskOnSubscribe
import app.delegate.ModelStore
import app.usecase.BaseUseCase
import common.FunctionWrapper
import data.StoreModel
import app.search.alerts.ResultMapper

open class AdActionTask : BaseUseCase {
    val mode: Int
    val context: Any
    val params: Any

    constructor(store: ModelStore, model: StoreModel) : super() {
        // Mode 2 reaches the else branch, which casts context to ModelStore and params to
        // StoreModel.
        mode = 2
        context = store
        params = model
    }

    /** A task of a subclass, which runs [params] through [context] in its own createObservable. */
    protected constructor(mode: Int, context: Any, params: Any) : super() {
        this.mode = mode
        this.context = context
        this.params = params
    }

    /**
     * Only modes 0 and 1 fit these arguments; any other mode reaches the else branch, whose cast
     * to ModelStore would throw.
     */
    constructor(adRepository: AdRepository, adId: String, mode: Int) : super() {
        this.mode = mode
        context = adRepository
        params = adId
    }

    override fun createObservable(): Pm.h_2<*> {
        return when (mode) {
            0 -> {
                Pm.h_2.i(BannerOnSubscribe(this))
            }
            1 -> {
                val repository = context as AdRepository
                val adId = params as String
                // The loaded ad passes through a repository function, then ResultMapper(3), then a
                // second repository function.
                val adObservable = repository.remoteDataSource.detailService.loadAd(adId)
                adObservable
                    .e(AdFunctionAdapter(RepositoryFunction(repository, 1), 9))
                    .e(FunctionWrapper(ResultMapper(3), 25))
                    .a(AdFunctionAdapter(RepositoryFunction(repository, 0), 2))
            }
            else -> {
                val store = context as ModelStore
                val model = params as StoreModel
                Pm.h_2.i(TaskOnSubscribe(3, store, model))
            }
        }
    }
}
