package app.logging2

/**
 * One output of the logger (logcat, Sentry, Crashlytics...). [Logger3] passes every call to each
 * registered sink.
 */
interface LogSink {
    fun log(tag: String, message: String, e: Throwable?, list: List<*>?, showOnDevAndLogFull: Boolean, vararg args: Any?)

    fun logFull(tag: String, message: String, e: Throwable?, list: List<*>?, vararg args: Any?)

    fun debug(tag: String, message: String, vararg args: Any?)

    fun info(tag: String, message: String, vararg args: Any?)

    fun warn(tag: String, message: String, vararg args: Any?)

    fun event(view: String, event: String, vararg params: Any?)

    fun view(view: String)

    fun navigation(id: String, to: String)

    fun feedback(object_id: String, type_object: String, userId: String, comment: String)

    /**
     * A feedback was sent through the form [formName] with [comment], from [email] signed [name]; it
     * goes to the sink's feedback record.
     */
    fun send(formName: String, comment: String, email: String, name: String) = feedback(formName, name, email, comment)

    /** A screen was shown; sinks that track screens record its name. */
    fun logScreen(screenName: String) = view(screenName)

    /** A listing was opened; it goes to the sink as a "Listing" event. */
    fun logListing(listingId: String, listingRty: String?) = event("Listing", listingId, listingRty)
}
