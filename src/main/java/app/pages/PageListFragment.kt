/*
 * Shows a scrolling list under a toolbar. createContent inflates the layout and wraps its root and
 * list in a binding, and it must run before onViewCreated because binding is lateinit.
 * onViewCreated sets up the list with a divider, a toolbar-elevation scroll listener in mode 0 and
 * an adapter. It then collects the view model's event flow and passes each event to a
 * ViewStateCollector.
 */
package app.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ViewStateCollector
import base.BaseToolbarFragment
import bindings.ViewLookup
import app.ui.binding.LinearRecyclerBinding
import app.ui.list.DividerDecoration
import it.mivenia.android.R
import kotlinx.coroutines.launch

class PageListFragment : BaseToolbarFragment() {

    private lateinit var binding: LinearRecyclerBinding
    private val viewModel: ErrorMessage by fragmentViewModel(this)
    internal lateinit var adapter: SurfaceDetailAdapter

    override fun getTitle(): String = getString(R.string.string)

    override fun createContent(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_page_list, container, false)
        // A null lookup throws at once and names the missing id by its resource name, so it never
        // surfaces later as an uninitialized binding.
        val rv = (ViewLookup.findChildViewById(view, R.id.rv) as RecyclerView?)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rv)}")
        // The root view must be a LinearLayout, or this cast throws ClassCastException.
        binding = LinearRecyclerBinding(view as LinearLayout, rv, 1)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(requireContext()))
            // Mode 0 selects the listener branch that casts its host to PageListFragment.
            addOnScrollListener(ToolbarScrollListener(this@PageListFragment, 0))
        }
        adapter = SurfaceDetailAdapter()
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so no events are handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A fresh ViewStateCollector is built for every event.
                launch { viewModel.events.flow.collect { ViewStateCollector(this@PageListFragment).invoke(it) } }
            }
        }
    }
}
