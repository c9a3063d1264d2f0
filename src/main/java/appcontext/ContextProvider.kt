package appcontext

import android.content.Context

/** Hands out the application context to the parts that need one but outlive any screen. */
class ContextProvider(context: Context) {
    val context: Context = context.applicationContext ?: context
}
