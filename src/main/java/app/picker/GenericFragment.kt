package app.picker

import androidx.activity.result.ActivityResultLauncher
import app.advertiser.ComposeHostFragment

/**
 * The contact form's screen, under the name its route collector (ViewStateCollector kind 27) casts
 * it to: it opens the country code picker and closes the form with its result.
 */
typealias GenericFragment = ComposeHostFragment

/**
 * Opens the picker for a result: the form's picker launcher, whose picked element
 * (ActionClickListener kind 3) puts the country of its code in the phone field.
 */
val ComposeHostFragment.launcher: ActivityResultLauncher<Any>
    get() = permissionLauncher
