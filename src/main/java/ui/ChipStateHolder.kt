package ui

import com.google.android.material.chip.Chip

/**
 * The checked state of a group of chips: which chips are checked, whether only one may be
 * ([singleSelection]) and whether one must stay checked ([required]). A chip's checked-change listener
 * calls [check] or [uncheck]; when either reports a change, [notifyChanged] tells [listener] the ids
 * checked now.
 */
class ChipStateHolder {

    private val chips = LinkedHashMap<Int, Chip>()

    private val checkedIds = LinkedHashSet<Int>()

    /** Whether at most one chip may be checked; checking one unchecks the others. */
    @JvmField
    var singleSelection: Boolean = false

    /** Whether the last checked chip may not be unchecked. */
    @JvmField
    var required: Boolean = false

    /** Told the ids of the checked chips after every change. */
    var listener: ((Set<Int>) -> Unit)? = null

    /** Starts following [chip]; a checked chip counts as checked at once. */
    fun add(chip: Chip) {
        chips[chip.id] = chip
        if (chip.isChecked) {
            check(chip)
        }
    }

    /** Stops following [chip]. */
    fun remove(chip: Chip) {
        chips.remove(chip.id)
        checkedIds.remove(chip.id)
    }

    /** The ids of the checked chips, in the order they were checked. */
    val checkedChipIds: Set<Int>
        get() = LinkedHashSet(checkedIds)

    /**
     * Marks [chip] checked; in single selection the other chips are unchecked. Returns whether the
     * state changed.
     */
    fun check(chip: Chip): Boolean {
        val id = chip.id
        if (!checkedIds.add(id)) {
            return false
        }
        if (singleSelection) {
            for (other in checkedIds.filter { it != id }) {
                checkedIds.remove(other)
                chips[other]?.isChecked = false
            }
        }
        if (!chip.isChecked) {
            chip.isChecked = true
        }
        return true
    }

    /**
     * Marks [chip] unchecked, unless [required] and it is the only checked chip, in which case it is
     * checked again. Returns whether the state changed.
     */
    fun uncheck(chip: Chip, required: Boolean): Boolean {
        val id = chip.id
        if (id !in checkedIds) {
            return false
        }
        if (required && checkedIds.size == 1) {
            chip.isChecked = true
            return false
        }
        checkedIds.remove(id)
        if (chip.isChecked) {
            chip.isChecked = false
        }
        return true
    }

    /** Tells [listener] the ids checked now. */
    fun notifyChanged() {
        listener?.invoke(checkedChipIds)
    }
}
