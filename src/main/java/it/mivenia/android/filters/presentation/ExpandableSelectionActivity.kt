/*
 * Sliding screen that hosts an ExpandableSelectionFragment and registers a FragmentAttachListener
 * on its fragment manager at construction.
 */
package it.mivenia.android.filters.presentation

import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import filters.ExpandableMultiSelectStrategy
import app.callbacks.ExpandableSelectionFragment
import app.callbacks.FragmentAttachListener
import intents.IntentExtras
import it.mivenia.android.search.data.entity.Search

class ExpandableSelectionActivity : BaseSlidingActivity(), ExpandableMultiSelectStrategy {

    init {
        supportFragmentManager.apply {
            addFragmentOnAttachListener(FragmentAttachListener(this@ExpandableSelectionActivity))
        }
    }

    override fun createContentFragment(): Fragment {
        // The "args" extra must exist, or !! throws. The Search from "search_args" is written into
        // that same bundle, which then becomes the fragment's arguments.
        return intent.getBundleExtra("args")!!.also {
            it.putParcelable("search_args", IntentExtras.getParcelableExtra(intent, "search_args", Search::class.java))
        }.run {
            ExpandableSelectionFragment().apply {
                arguments = this@run
            }
        }
    }
}
