package ads.list

import app.common.CommonUtils
import app.main.ListCallbacks

/**
 * The callbacks of an ads list screen that hosts no items dialog of its own: the dialog calls of
 * [ListCallbacks] do nothing there.
 */
interface AdvertiserCallbacks : ListCallbacks {

    override fun showItemsDialog(ListDto: CommonUtils?, onItemClick: Function1<CommonUtils?, Unit>?, onDismiss: Function0<Unit>?) {
        // No items dialog is shown by these screens.
    }

    override fun onDismiss() {
        // Nothing is shown, so nothing is dismissed.
    }
}
