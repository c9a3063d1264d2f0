package app.translation

/**
 * language may be null, but description is always present.
 */
data class TranslationData(
    val language: String?,
    val description: String,
) {
    /** The translated text; same as [description]. */
    val text: String
        get() = description

    /** As a flat-map step: whatever [value] arrived upstream, continues with this translation as its one value. */
    operator fun invoke(value: Any?): ads.AdResult<Any?> = ads.AdResult { subscriber ->
        subscriber.onStart()
        subscriber.onNext(this)
        subscriber.onCompleted()
    }
}
