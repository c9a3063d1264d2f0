package screen

import android.content.Context
import android.content.res.Configuration

/** True on large and extra large screens, such as tablets. */
fun Context.isLargeScreen(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
