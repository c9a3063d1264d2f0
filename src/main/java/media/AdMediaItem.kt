package media

import androidx.annotation.DrawableRes

/**
 * One entry of an ad's media section: its kind and the icon shown for it (0 for none).
 */
open class AdMediaItem(
    val type: MediaType,
    @DrawableRes val icon: Int = 0,
)
