package selection

import choices.ChoiceItem

/** Told when an item of a multiple-choice list is checked or unchecked. */
interface CheckListener {
    fun onItemChecked(item: ChoiceItem, checked: Boolean)
}
