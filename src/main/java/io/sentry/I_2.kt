package io.sentry

/**
 * The current Sentry scopes, as set up by the SDK's init.
 */
class I_2 : IScopes by ScopesAdapter.getInstance() {

    /**
     * The options the SDK was started with.
     */
    fun k(): SentryOptions = options

    companion object {
        @JvmField
        val a = I_2()
    }
}
