/*
 * Lists the view model's option values for the user to check, through an adapter built lazily from
 * the view model.
 */
package multiselect

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.account.CallbackDispatcher
import choices.ChoiceItem
import flow.getValue
import lists.SelectionAdapter

/** A list of options the user checks; the selection lives in [viewModel]. */
class MultiSelectFragment : Fragment() {

    val viewModel: Lazy<MultiSelectViewModel> = viewModels()

    val adapter: Lazy<SelectionAdapter> = lazy {
        val model = viewModel.value
        // An item shows as checked when any selected key maps to its value, so options sharing a
        // value are checked together.
        SelectionAdapter(
            model.options.values.map { value -> ChoiceItem(value, value) },
            { item -> (model.selectedKeys.getValue() as Set<*>).any { model.options[it] == item.value } },
            CallbackDispatcher(this, 0),
        )
    }
}
