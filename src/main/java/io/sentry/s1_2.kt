package io.sentry

/**
 * Scope values set on the Sentry SDK once it is started.
 */
object s1_2 {

    /**
     * Tags every event of this process with the application id [applicationId], so that events of
     * the app's builds (and brands) can be told apart.
     */
    @JvmStatic
    fun q(applicationId: String) {
        Sentry.setTag("application_id", applicationId)
    }
}
