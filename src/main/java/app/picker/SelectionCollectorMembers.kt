package app.picker

import android.text.TextUtils
import android.view.View
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import app.config.AppConfig
import app.helpers.CountryHelper
import it.mivenia.android.model.entity.User
import profile.ProfileViewModel
import java.util.Locale

/*
 * What the picker and profile collectors ([SelectionCollector]) read, under the names they call.
 */

/** The country of the account, see [CountryHelper]. */
internal val ProfileViewModel.accountInfo: CountryHelper
    get() = countryHelper

/** The label of the current country. */
internal fun CountryHelper.displayName(): String = getCountryLabel()

/** The app's configuration. */
internal val ProfileViewModel.config: AppConfig
    get() = appConfig

/** Whether the user opted out of tracking; same as [AppConfig.isTrackingOptOut]. */
internal fun AppConfig.isOptOutTracking(): Boolean = isTrackingOptOut()

/** Whether the app's language is written right to left. */
@Suppress("UnusedReceiverParameter")
internal fun AppConfig.isRtl(): Boolean =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

/** Whether this is a debug build; same as [AppConfig.isDebug]. */
internal fun AppConfig.isDebugBuild(): Boolean = isDebug()

/** Whether the user's profile was completed on this device. */
internal var User.localFlag: Boolean
    get() = isComplete
    set(value) {
        isComplete = value
    }

/** The avatar picture kept on this device for the user. */
internal var User.localValue: String?
    get() = avatarUrl
    set(value) {
        avatarUrl = value
    }

/** The count of the user's unread threads kept on this device. */
internal var User.localCount: Int?
    get() = unreadThreadsCount
    set(value) {
        unreadThreadsCount = value
    }

/** The state the transition is in now. */
internal fun Transition<*>.c(): Any? = currentState

/** The state the transition goes to. */
internal val Transition<*>.d: State<Any?>
    get() {
        val transition = this
        return object : State<Any?> {
            override val value: Any?
                get() = transition.targetState
        }
    }
