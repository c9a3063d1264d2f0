package auth

import android.content.SharedPreferences

/**
 * The signed-in session as the push repository reads it: the app's [preferences] (where the
 * session is stored) and [kind], the variant its caller asks for (3: the push history).
 */
class AuthManager(val preferences: SharedPreferences, val kind: Int)
