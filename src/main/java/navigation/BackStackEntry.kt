package navigation

import android.os.Bundle

/**
 * An ad left behind when the ad detail opened another ad: the [arguments] its detail screen was
 * shown with, so going back can show it again.
 */
class BackStackEntry(val arguments: Bundle)
