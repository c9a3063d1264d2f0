package source

import android.content.Context

/**
 * Gives [context] to what is built from it; [flag] is passed on as the binding sets it.
 */
class ContextSource(val context: Context, val flag: Boolean)
