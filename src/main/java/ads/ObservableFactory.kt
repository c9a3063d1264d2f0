package ads

/**
 * Builds a deferred source from an on-subscribe [SubscribeAction], as Observable.create does: the
 * action runs once per subscriber and reports to it.
 */
object ObservableFactory {

    @JvmStatic
    fun create(action: SubscribeAction): AdResult<Any?> = AdResult.of(action)
}
