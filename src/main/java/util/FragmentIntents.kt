package util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Starts [intent] from this fragment; when no activity can handle it the failure is logged and
 * nothing opens.
 */
fun Fragment.startIntent(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e("FragmentIntents", "No activity found for $intent", e)
    }
}
