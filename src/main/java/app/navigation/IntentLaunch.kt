package app.navigation

import android.content.Intent
import androidx.fragment.app.Fragment

/** Starts the activity of [intent] from [fragment]. */
fun launchIntent(fragment: Fragment, intent: Intent) {
    fragment.startActivity(intent)
}
