package contexts

import android.content.Context
import app.core.ProfileHelper

/**
 * Binds a helper to the context it was built with: [context] is read from the helper each time,
 * so the binding never outlives what the helper holds.
 */
class ContextBinding(@JvmField val owner: ProfileHelper) {
    val context: Context
        get() = owner.source as Context
}
