package app.callbacks2

import scoring.ScoreKey
import scoring.ScoredItem

/** Whether an item takes user actions, which decides the accessibility actions offered on it. */
object GetAdsByUserContinuation {

    /** Set on an item that is disabled; an item without it is enabled. */
    @JvmField
    val DISABLED: ScoreKey<Unit> = ScoreKey("Disabled")

    /** True unless the values merged on [item] mark it [DISABLED]. */
    @JvmStatic
    fun isEnabled(item: ScoredItem): Boolean = DISABLED !in item.config
}
