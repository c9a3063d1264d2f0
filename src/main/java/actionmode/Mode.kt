package actionmode

/** A contextual action mode: AppCompat's action mode. */
typealias Mode = androidx.appcompat.view.ActionMode
