package app.badge

import android.content.Context

/** The Material badge shown on a bottom navigation item. */
typealias BadgeDrawable = com.google.android.material.badge.BadgeDrawable

/**
 * A new badge themed from [context]. Material restores a badge from its saved state only inside
 * its own package, so [savedState] must be null: every badge made here starts from the default
 * style.
 */
fun BadgeDrawable(context: Context, savedState: Nothing?): BadgeDrawable =
    com.google.android.material.badge.BadgeDrawable.create(context)
