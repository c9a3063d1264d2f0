package navigation

import java.util.Stack

/**
 * Moves between ads from the ad detail: before another ad opens, the current one is pushed on
 * [backStack], so back returns to it.
 */
interface AdNavCoordinator {

    /** The screen that closes the current detail and opens the next one. */
    val navigator: AdNavigator

    companion object {
        /** The ads left behind, the most recent on top; shared by every detail screen. */
        val backStack: Stack<BackStackEntry> = Stack()
    }
}
