package app.fragment

/*
 * The screen states the paging updates of the messaging threads put into the view model, read by
 * the fragment as actions (see MessagesEventCoroutine).
 */

/** The first page is loading: the fragment shows its progress dialog. */
val Loading: NavigationAction = NavigationAction.ListEmptyHolder

/** A later page is loading while the list is already shown: any progress dialog is dismissed. */
val Empty: NavigationAction = NavigationAction.StateMapper

/** The threads are shown: any progress dialog is dismissed. */
val Content: NavigationAction = NavigationAction.BindingFactory
