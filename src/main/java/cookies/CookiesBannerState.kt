package cookies

/**
 * What the home screen does with the cookies consent dialog: show it, or dismiss the one it shows.
 */
sealed interface CookiesBannerState

/**
 * Shows the cookies dialog. [isUserCookiesSet] picks the message for a user who already chose
 * once; [link] is handed to the dialog's positive button.
 */
data class ShowCookiesDialog(
    val isUserCookiesSet: Boolean,
    val link: String,
) : CookiesBannerState

/** Dismisses the cookies dialog the screen shows, if any. */
object HideCookiesDialog : CookiesBannerState
