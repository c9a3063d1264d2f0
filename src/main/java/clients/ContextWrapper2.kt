package clients

import android.content.Context

/**
 * The context a client works in, with whether it runs in restricted mode (no persistent state kept,
 * as for an instant app); held by a delegate of kind 4.
 */
class ContextWrapper2(@JvmField val context: Context, @JvmField val restricted: Boolean)
