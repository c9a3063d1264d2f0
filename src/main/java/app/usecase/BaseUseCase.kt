package app.usecase

import background.BackgroundSchedulers
import helpers.ResultHelper
import mainthread.UiSchedulers
import observables.CachedResult
import observables.Config
import operators.ObserveOnOperator
import ads.AdResult
import reactive.BaseSubscriber
import reactive.Subscription

/**
 * Base use case that runs an observable and keeps its current subscription.
 */
abstract class BaseUseCase {

    /**
     * The scheduler of background thread.
     */
    val backgroundScheduler: ResultHelper

    /**
     * The scheduler of the UI thread
     */
    val uiScheduler: ResultHelper

    /**
     * Current subscription
     */
    var subscription: Subscription? = null

    /**
     * Initializes the UI and background schedulers
     */
    constructor() {
        uiScheduler = UiSchedulers.get()
        backgroundScheduler = BackgroundSchedulers.get()
    }

    /**
     * Method returning an instance of the object to be executed
     */
    abstract fun createObservable(): AdResult<*>

    /**
     * Unsubscribes from the current [Subscription].
     */
    fun unsubscribe() {
        // Does nothing when nothing was subscribed or it was already cancelled; the field is not
        // cleared afterwards.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription?.unsubscribe()
        }
    }

    /**
     * Executes the current use case; without a subscriber an [EmptySubscriber] is used.
     */
    fun execute(subscriber: BaseSubscriber?) {
        // A second execute cancels the first run, so only the latest subscription is ever kept and
        // delivered.
        unsubscribe() // Unsubscribe from previous subscription
        val source = createObservable()

        // Size of the buffer used by the observe-on operator
        val bufferSize = Config.bufferSize

        // A cached result is moved to the UI scheduler directly instead of through the operator
        val isCachedResult = source is CachedResult<*>
        // Cached results are moved to the UI scheduler by their own observeOn; other sources go
        // through the operator with the configured buffer size.
        val observable = if (isCachedResult) {
            (source as CachedResult<*>).observeOn(uiScheduler)
        } else {
            source
                .lift(ObserveOnOperator(uiScheduler, bufferSize))
        }
        // Work is subscribed on the background scheduler while results arrive on the UI scheduler;
        // the returned subscription is kept so unsubscribe can cancel it.
        subscription = (observable
            .subscribeOn(backgroundScheduler)
            .let {
                if (subscriber != null) it.subscribe(subscriber) else it.subscribe(EmptySubscriber())
            })
    }
}
