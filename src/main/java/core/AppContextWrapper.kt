package core

import android.content.Context
import android.content.ContextWrapper

/**
 * Wraps the application context for the search bindings; [kind] selects the use and [marker]
 * only picks this constructor.
 */
class AppContextWrapper(base: Context, val kind: Int, val marker: Byte) : ContextWrapper(base)
