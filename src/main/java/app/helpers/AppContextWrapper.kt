/*
 * Wraps a Context and answers getApplicationContext itself. A wrapper made from another
 * AppContextWrapper returns that wrapper; one made from a plain Context returns that context's
 * application context, or a new wrapper around it when that is null.
 */
package app.helpers

import android.content.Context
import android.content.ContextWrapper

class AppContextWrapper : ContextWrapper {
    val mode: Int
    val base: Context

    constructor(base: Context) : super(base) {
        mode = 1
        this.base = base
    }

    constructor(base: AppContextWrapper) : super(base) {
        mode = 0
        this.base = base
    }

    override fun getApplicationContext(): Context {
        return when (mode) {
            0 -> base as AppContextWrapper
            else -> {
                val baseContext = base
                baseContext.applicationContext ?: AppContextWrapper(baseContext)
            }
        }
    }
}
