package app.providers

import android.content.Context

/**
 * Answers whether the screen is wide enough for the tablet layout (smallest width of 600dp or
 * more), read from [context]'s current configuration each time it is asked.
 */
class BooleanProvider(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
