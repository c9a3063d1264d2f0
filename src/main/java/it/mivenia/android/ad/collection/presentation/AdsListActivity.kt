/*
 * Hosts an AdsListContainerFragment under a toolbar. On first creation it builds the fragment from
 * the collection type in the intent. setupObservers makes the toolbar the action bar, and onCreate
 * registers a lifecycle observer and starts a coroutine. ListCallbacks calls are forwarded to the
 * BottomBarSnackbarController given to the constructor.
 */
package it.mivenia.android.ad.collection.presentation

import androidx.lifecycle.ViewModelLazy
import app.dispatch.ViewModelFactoryProvider
import app.ui.binding.CoordinatorToolbarBinding
import ads.list.ActivityBinderObserver
import ads.list.ActivityCreatedLauncher
import ads.list.ActivityProviderLambda
import ads.list.AdSavedEntryViewModel
import ads.list.AdsListContainerFragment
import ads.list.AdsSortOption
import coroutines.CoroutineLauncher
import functions.SwitchFunction
import agency.ui.ClickDispatcher
import app.main.BaseBindingActivity
import app.main.BottomBarSnackbarController
import app.main.ListCallbacks
import fragments.HashUtils
import binding.ArgumentBundle
import androidx.lifecycle.T_2
import android.os.Bundle
import android.view.LayoutInflater
import it.mivenia.android.R

class AdsListActivity(val bottomBarSnackbarController: BottomBarSnackbarController = BottomBarSnackbarController()) : BaseBindingActivity<ArgumentBundle>(),
    AdsSortOption,
    ListCallbacks by bottomBarSnackbarController {

    /**
     * Created on first access through ViewModelLazy, not when the activity is constructed.
     */
    val viewModel: AdSavedEntryViewModel by ViewModelLazy(
        AdSavedEntryViewModel::class,
        ActivityProviderLambda(this, 0) as () -> androidx.lifecycle.ViewModelStore,
        ViewModelFactoryProvider(19, this, SwitchFunction(this, 2)),
        ActivityProviderLambda(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )

    override fun init(savedInstanceState: Bundle?) {
        // A new fragment is built only on first creation; when there is saved state, this step is
        // skipped.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = HashUtils.newTransaction(fragmentManager, "getSupportFragmentManager(...)", fragmentManager)
            // Falls back to -1 when the extra is absent, and that value is passed on unchanged.
            val collectionType = intent.getIntExtra("extra_collection_type", -1)
            transaction.e(
                R.id.entry_event_collector_view,
                AdsListContainerFragment.newInstance(collectionType),
                null
            )
            transaction.j()
        }
    }

    override fun setupObservers() {
        // The cast holds because inflateBinding always returns a CoordinatorToolbarBinding.
        with((getBinding() as CoordinatorToolbarBinding).toolbar) {
            setNavigationIcon(R.drawable.search_tool_bar)
            title = this.title
            setSupportActionBar(this)

            setNavigationOnClickListener(ClickDispatcher(this@AdsListActivity, 26))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ArgumentBundle = CoordinatorToolbarBinding.inflate(inflater)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        lifecycle.addObserver(ActivityBinderObserver(this, 0))
        CoroutineLauncher.launch(T_2.i(this), null, null, ActivityCreatedLauncher(this, null), 3)
    }
}
