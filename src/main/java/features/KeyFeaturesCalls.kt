package features

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.adapters.KeyFeaturesAdapter
import app.advertiser.SwitchFunction
import app.pages.ToolbarScrollListener
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import keyfeatures.KeyFeaturesViewModel

/*
 * What the key features screen builds and calls, under the names it uses.
 */

/**
 * Builds the screen's view model from its arguments: the key feature groups and the ad's feature
 * tags.
 */
internal val KeyFeaturesFragment.factory: ViewModelProvider.Factory
    get() = viewModelFactory {
        initializer { SwitchFunction(this@factory, 24).invoke(null) as KeyFeaturesViewModel }
    }

/** Raises the screen's toolbar while its list is scrolled away from the top. */
internal fun ToolbarScrollListener(fragment: KeyFeaturesFragment): ToolbarScrollListener =
    ToolbarScrollListener(fragment, 1)

/**
 * Shows [items] in the list, in place of those shown before: the key feature groups as its rows,
 * the tag texts in its footer (none without tags).
 */
internal fun KeyFeaturesAdapter.setItems(items: List<*>) {
    this.items.clear()
    this.items.addAll(items.filterIsInstance<KeyFeaturesGroup>())
    footers = items.filterIsInstance<String>().ifEmpty { null }
    notifyDataSetChanged()
}
