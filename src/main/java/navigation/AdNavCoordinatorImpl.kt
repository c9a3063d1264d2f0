package navigation

import java.util.Stack

/** The [AdNavCoordinator] of a detail screen, navigating with [navigator]. */
class AdNavCoordinatorImpl(override val navigator: AdNavigator) : AdNavCoordinator {

    companion object {
        /** The same stack as [AdNavCoordinator.backStack]. */
        val backStack: Stack<BackStackEntry>
            get() = AdNavCoordinator.backStack
    }
}
