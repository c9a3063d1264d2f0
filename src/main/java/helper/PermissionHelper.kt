package helper

import android.content.Context

/**
 * Permission checks for a screen, made against the given context.
 */
class PermissionHelper(val context: Context)
