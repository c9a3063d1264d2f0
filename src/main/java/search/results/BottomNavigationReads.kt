package search.results

import app.ui.model2.MainScreenArgs
import app.ui.model2.MenuItemUiModel
import app.ui.model2.UserInfo

/*
 * What the bottom navigation state of the results screen reads from the user, the menu items and
 * the screen args.
 */

/**
 * The alert the profile item of the bottom navigation shows a badge for: a signed-in user whose
 * profile is not complete yet; null when there is nothing to point at.
 */
internal val UserInfo.profileAlert: String?
    get() = if (isLoggedIn && !isComplete) PROFILE_INCOMPLETE else null

/** The alert [profileAlert] gives for a profile still to complete. */
internal const val PROFILE_INCOMPLETE = "profile_incomplete"

/** The unread notifications counted on the notifications item; same as [UserInfo.unreadNotificationPushCount]. */
internal val UserInfo.notificationCounts: Int?
    get() = unreadNotificationPushCount

/** [item] with its badge shown or hidden; same as [MenuItemUiModel.withBadgeVisible]. */
internal fun MenuItemUiModel.CREATOR.withBadgeVisible(item: MenuItemUiModel, isBadgeVisible: Boolean): MenuItemUiModel =
    item.withBadgeVisible(isBadgeVisible)

/**
 * The bottom navigation item selected for these args: the menu items carry the ids of the
 * destinations they open, so it is the args' destination id.
 */
internal val MainScreenArgs.selectedItemId: Int
    get() = destinationId
