package app.onboarding

/**
 * The click listener of the location step's allow (kind 0) and deny (any other kind) buttons,
 * under the name the fragment uses for it.
 */
typealias AdInfoSerializer = PermissionClickListener
