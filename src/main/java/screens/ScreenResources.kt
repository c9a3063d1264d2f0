package screens

import android.content.Context

/**
 * The screen facts that requests carry, read from the given context's display.
 */
class ScreenResources(
    @JvmField val context: Context,
    @JvmField val variant: Int
)
