package ads.list

import app.analytics2.EntryPoint

/**
 * What the action button of the saved ads list does: nothing selected yet, or selecting ads.
 */
interface AdapterHolder

/**
 * No selection is going on.
 */
object AdapterIdle : AdapterHolder

/**
 * The action button is collapsed and no action is offered.
 */
object PickerViewModel : AdapterHolder

/**
 * The action button states under the names the button state mapping uses.
 */
object CollectionSetupState {
    /**
     * The button offers selecting ads, from the given screen.
     */
    fun Visible(entryPoint: EntryPoint): AdapterHolder = SelectList(entryPoint)

    /**
     * The button shows without a selection going on.
     */
    val Hidden: AdapterHolder
        get() = AdapterIdle
}
