/*
 * Maps each navigation action to a fragment call. ListEmptyHolder navigates using the hosting
 * activity, and the other three actions all run the fragment's destroy cleanup.
 */
package app.fragment

suspend fun MessagesEventCoroutine(navigationAction: NavigationAction, composeFragment: ComposeFragment) {
    when (navigationAction) {
        NavigationAction.BindingFactory -> composeFragment.onDestroyCleanup()
        NavigationAction.StateMapper -> composeFragment.onDestroyCleanup()
        NavigationAction.ListEmptyHolder -> {
            val requireActivity = composeFragment.requireActivity()
            composeFragment.onNavigate(requireActivity)
        }
        NavigationAction.ClearSelection -> composeFragment.onDestroyCleanup()
    }
}
