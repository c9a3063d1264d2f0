/*
 * Shows a tabbed screen with a back-arrow toolbar whose title follows the view model. The view
 * model is built lazily from the launching intent's extras and shared through stateHolder. When a
 * search item is picked, the activity stores its id as a RESULT_OK result and then goes back, so
 * the caller receives the selection. Dialog and dismiss callbacks are delegated to a bottom-bar
 * snackbar controller, and further lifecycle work is handed to an observer and a lambda started in
 * onCreate.
 */
package it.mivenia.android.presentation.tabs

import app.analytics2.EntryPoint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.main.BaseBindingActivity
import app.main.BottomBarSnackbarController
import app.main.ListCallbacks
import app.tabs.TabsLifecycleLambda
import base.lazyViewModel
import bindings.ActivityTabsBinding
import app.common.CommonUtils
import it.mivenia.android.R
import kotlinx.coroutines.launch
import app.ui.model2.FromSearchId
import ads.list.ActivityBinderObserver
import search.SearchItemCallbacks
import tabs.TabsViewModel

class TabsActivity : BaseBindingActivity<ActivityTabsBinding>(), ListCallbacks,
    SearchItemCallbacks {

    val snackbarController = BottomBarSnackbarController()
    override fun onDismiss() {
        snackbarController.onDismiss()
    }

    override fun showItemsDialog(
        items: CommonUtils,
        onItemSelected: (CommonUtils) -> Unit,
        onDismissed: () -> Unit
    ) {
        // The cast is unchecked, so onItemSelected only works if the controller passes back
        // CommonUtils values.
        @Suppress("UNCHECKED_CAST")
        snackbarController.showItemsDialog(items, onItemSelected as (Any?) -> Unit, onDismissed)
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /** The toolbar arrow's click on [activity]: a plain back press. */
        fun onNavigationClick(activity: TabsActivity) = activity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Exposed so other code can share the same Lazy; the view model is created, and intent.extras
     * read, on first access only.
     */
    internal val stateHolder: Lazy<TabsViewModel> = lazyViewModel { TabsViewModel(application, intent.extras) }

    /**
     * Delegates to stateHolder, so this property and stateHolder always yield the same instance.
     */
    private val viewModel: TabsViewModel by stateHolder
    var entryPoint: EntryPoint? = null

    override fun getLayoutId(): Int = R.layout.activity_tabs

    override fun init(savedInstanceState: Bundle?) {}

    override fun setupObservers() {
        with((binding as ActivityTabsBinding).toolbar) {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.ic_arrow_back)
            // Calls the superclass back handling directly rather than any override on this
            // activity.
            setNavigationOnClickListener { super@TabsActivity.onBackPressed() }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityTabsBinding.inflate(inflater)

    override fun onSearchItemClick(fromSearchId: FromSearchId?) {
        val returnIntent = Intent()
        // Callers read the selection under this key; a null fromSearchId is still stored as the
        // result.
        returnIntent.putExtra("key_search_item_click_result", fromSearchId)
        // The result must be set before the back press finishes the activity, otherwise the caller
        // would not receive it.
        setResult(RESULT_OK, returnIntent)
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the value 1 for the activity's whole lifecycle.
        lifecycle.addObserver(ActivityBinderObserver(this, 1))
        lifecycleScope.launch { TabsLifecycleLambda(this@TabsActivity).invoke() }
        lifecycleScope.launch {
            // The safe call skips titles emitted while no support action bar is set;
            // setupObservers is where the toolbar becomes the action bar.
            viewModel.title.collect { supportActionBar?.title = it }
        }
    }
}
