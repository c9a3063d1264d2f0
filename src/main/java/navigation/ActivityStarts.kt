package navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import sensor.BundleUtils

/**
 * Starts the activity from [fragment]; returns false when no activity can handle the intent.
 */
fun startActivitySafely(fragment: Fragment, intent: Intent): Boolean = BundleUtils.startActivitySafely(fragment, intent)

/**
 * Same as [startActivitySafely], from this fragment.
 */
@JvmName("startActivitySafelyExt")
fun Fragment.startActivitySafely(intent: Intent): Boolean = BundleUtils.startActivitySafely(this, intent)
