package ad.misc

import android.content.SharedPreferences
import io.sentry.internal.debugmeta.c_2

/** The app's default shared preferences, which the onboarding steps write their flags to. */
fun c_2.preferences(): SharedPreferences = C()
