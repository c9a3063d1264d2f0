package agency.ui

import app.navigation.NavigationAction
import app.note.NoteViewModel

/** Sends [event] to the note screen, the way its close button closes it: as a route. */
internal fun NoteViewModel.onEvent(event: NavigationAction) = sendRoute(event)

/** The event tracker of the searches list, under the name its delete-all button reads: [eventLogger]. */
internal val app.filter.SearchListViewModel.tracker: app.analytics2.AnalyticsManager
    get() = eventLogger

/** The binding of a switch row, under the name its row click reads: [app.widget2.SwitchRowView.switchBinding]. */
internal val app.widget2.SwitchRowView.binding: app.ui.binding.AdDetailButtonBinding
    get() = switchBinding

/** The switch of a switch row's binding: its action button. */
internal val app.ui.binding.AdDetailButtonBinding.switchView: android.view.View
    get() = actionButton

/** The click on the in-app message view of [wrapper]: the wrapper's own message click listener runs for [view]. */
internal fun com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.Companion.o(
    wrapper: com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper,
    view: android.view.View,
) = wrapper.createClickListener().onClick(view)

/** The click on the frame around a modal in-app message made by [factory]: the message is dismissed. */
@Suppress("UNUSED_PARAMETER")
internal fun com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory.Companion.b(
    factory: com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory,
    view: android.view.View,
) = com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
