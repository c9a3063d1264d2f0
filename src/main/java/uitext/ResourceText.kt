package uitext

import androidx.annotation.StringRes

/**
 * Text read from the string resource [resId].
 */
data class ResourceText(@StringRes val resId: Int) : UiText
