package k

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Keeps the view model creation extras of an activity across configuration changes: the activity
 * hands its default extras over when the holder has none, and drops them when it is destroyed.
 */
class ActivityViewModelHolder {

    /** The extras view models of the activity are created with; null until handed over. */
    @JvmField
    var extras: CreationExtras? = null

    /** The extras kept for a view model built outside an activity. */
    @JvmField
    var target: Any? = null

    /** The repository this holder wraps when it is built around one (kept in [target]). */
    val repository: Any?
        get() = target

    /** Same as [extras]. */
    var creationExtras: CreationExtras?
        get() = extras
        set(value) {
            extras = value
        }

    /** True while the holder has no extras, so the activity must hand its own over. */
    fun needsCreationExtras(): Boolean = extras == null

    /** Same as [needsCreationExtras]. */
    fun isValid(): Boolean = needsCreationExtras()

    /** Same as [needsCreationExtras]. */
    fun isActive(): Boolean = needsCreationExtras()

    /** Same as [needsCreationExtras]. */
    fun isNull(): Boolean = needsCreationExtras()

    /** Drops the extras, so the next activity instance hands over its own. */
    fun clear() {
        extras = null
    }
}
