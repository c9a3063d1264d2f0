/*
 * Shows the key features in a toolbar-titled vertical list. createContent inflates the recycler
 * layout, then onViewCreated configures the RecyclerView and its adapter. It then collects the
 * view model's key feature lists and passes each one to the adapter. createContent must run before
 * onViewCreated, since binding is assigned there.
 */
package features

import app.ui.binding.LinearRecyclerBinding
import app.ui.list.DividerDecoration
import app.pages.ToolbarScrollListener
import app.adapters.KeyFeaturesAdapter
import base.BaseToolbarFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import it.mivenia.android.R
import kotlinx.coroutines.launch

class KeyFeaturesFragment : BaseToolbarFragment() {

    /**
     * The view model is built with factory and scoped to this fragment.
     */
    private val viewModel: SelectionStrategy by viewModels { factory }

    var adapter: KeyFeaturesAdapter? = null
    private lateinit var binding: LinearRecyclerBinding

    override fun getTitle(): String =
        getString(R.string.liveHelp_keyFeaturesTitle)

    override fun createContent(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = LinearRecyclerBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(requireContext()))
            // Scroll events go to a ToolbarScrollListener that holds this fragment.
            addOnScrollListener(ToolbarScrollListener(this@KeyFeaturesFragment))
        }
        adapter = KeyFeaturesAdapter().apply { showIcons = true }
        binding.recyclerView.adapter = adapter!!
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED, so lists reach the adapter only while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.liveHelpLiveData.collect(::onKeyFeaturesInfo)
                }
            }
        }
    }

    private fun onKeyFeaturesInfo(keyFeaturesInfo: List<KeyFeatureModel>) {
        // Items are dropped if adapter is null.
        adapter?.setItems(keyFeaturesInfo)
    }
}
