package messaging.ui.view

import android.content.Context

/**
 * Creates a service of the messaging client lazily from [application]; [kind] picks which
 * (5, [KIND_SESSION_PREFERENCES]: the preferences where the state of the messaging session is kept).
 */
class BindingFactory(
    private val application: Context,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        KIND_SESSION_PREFERENCES -> application.getSharedPreferences(SESSION_PREFERENCES, Context.MODE_PRIVATE)
        else -> throw IllegalArgumentException("No messaging service of kind $kind")
    }

    companion object {
        const val KIND_SESSION_PREFERENCES = 5
        const val SESSION_PREFERENCES = "messaging_session"
    }
}
