package handlers

import ads.list.AdsCollectionDialog
import app.count.AdsCollectionInfo
import app.navigation.SelectCollection

/**
 * The choice of a collection in the select-collection sheet of [fragment]: kind 5 sends the
 * [AdsCollectionInfo] picked to the sheet's view model as a [SelectCollection], which hands its id
 * back to the caller and closes the sheet. Other kinds do nothing.
 */
class SelectionCallback(
    private val fragment: AdsCollectionDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 5) {
            fragment.viewModel.value.onAction(SelectCollection((value as AdsCollectionInfo).id))
        }
    }
}
