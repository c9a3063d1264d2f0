package io.sentry

/** Sets up the Sentry options before the SDK starts; [a] gets the options. */
interface r1_2 : Sentry.OptionsConfiguration<SentryOptions> {

    fun a(options: SentryOptions)

    override fun configure(options: SentryOptions) {
        a(options)
    }
}
