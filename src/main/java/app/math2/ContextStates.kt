package app.math2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The state kept for [context]'s app: its default preferences, as a holder of an application
 * context reads them (io.sentry.internal.debugmeta.c_2.C).
 */
@Suppress("DEPRECATION")
fun createState(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
