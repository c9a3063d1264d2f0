package app.shared

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

/**
 * One helper class for several small roles: [kind] tells which role an instance plays, and
 * [first] and [second] hold what it was built with. Each accessor reads them as its role expects,
 * so using one that does not match the kind used at construction throws ClassCastException.
 */
class TypedHelper(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) {

    /**
     * The list offset helper ("ListOffsetDelegateImpl"): the offset of a list is kept in
     * [savedStateHandle] under "key_offset", so it survives process recreation.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(savedStateHandle, null, KIND_LIST_OFFSET)

    /** A helper of [kind] built around [first] alone, for example the application. */
    constructor(first: Any?, kind: Int) : this(first, null, kind)

    /** A helper built around two values, for example a repository and a tracker. */
    constructor(first: Any?, second: Any?) : this(first, second, KIND_PAIR)

    /** A helper of [kind] built around [first] and [second], as the metro data source is built. */
    constructor(kind: Int, first: Any?, second: Any?) : this(first, second, kind)

    /** The saved state handle of the list offset helper. */
    val savedStateHandle: SavedStateHandle
        get() = first as SavedStateHandle

    /**
     * The saved list offset as it changes; -1, also what a reset stores, until an offset is
     * saved.
     */
    val offsetFlow: StateFlow<Int>
        get() = savedStateHandle.getStateFlow(KEY_OFFSET, NO_OFFSET)

    /** The controller held by a helper built around one; its callers cast it to their own type. */
    val controller: Any?
        get() = first

    companion object {
        /** Kind of the list offset helper. */
        const val KIND_LIST_OFFSET = 0

        /** Kind of a helper built around two values. */
        const val KIND_PAIR = -1

        /** Key of the list offset in the saved state handle. */
        const val KEY_OFFSET = "key_offset"

        /** The offset read before one is saved, and stored to reset it. */
        const val NO_OFFSET = -1
    }
}
