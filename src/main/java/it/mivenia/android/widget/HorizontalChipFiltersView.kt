/*
 * Shows a row of filter chips, keeps them in sync with a list of ChipFilter values, and reports
 * chip taps to a listener. setFilters first drops chips whose tag matches no filter id. It then
 * rebinds or inserts one FilterChipView per filter at that filter's list position, recording each
 * filter in filtersByTag under its id. onClick looks up the tapped chip's filter in that map and
 * forwards it inside a coroutine on the view tree's lifecycle scope.
 */
package it.mivenia.android.widget

import android.content.Context
import it.mivenia.android.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.ChipGroup
import app.ui.binding.AdDetailFormBinding
import ui.filters.ChipFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.controls.FilterChipView

class HorizontalChipFiltersView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : FrameLayout(context, attrs, 0), View.OnClickListener {
        internal val binding: AdDetailFormBinding

        // Holds the last filter bound to each chip tag. setFilters compares it with the incoming
        // filter to decide the bind flag.
        private val filtersByTag = mutableMapOf<String, ChipFilter>()

        internal var onFilterClick: ((ChipFilter) -> Unit)? = null

        private var filterJob: Job? = null

        init {
            val inflater = LayoutInflater.from(context)
            binding =
                AdDetailFormBinding.bind(
                    inflater.inflate(R.layout.horizontal_chip_filters_view, this, false)
                        .also { addView(it) }
                )
        }

        fun setFilters(data: List<ChipFilter>) {
            val group = binding.showAllView as ChipGroup

            // The index only advances when a child is kept, because removeView shifts the later
            // children down by one.
            var i = 0
            while (i < group.childCount) {
                val child = group.getChildAt(i)
                val outdatedFilter = data.find { it.id == child.tag }
                if (outdatedFilter == null) {
                    group.removeView(child)
                } else {
                    i++
                }
            }

            data.forEachIndexed { idx, filter ->
                val existingFilter = group.findViewWithTag<FilterChipView>(filter.id)
                val tag = filter.id
                if (existingFilter != null) {
                    // The second argument is true only when the filter differs from the one stored
                    // under this tag.
                    existingFilter.bind(filter, (filtersByTag[tag] != filter))
                } else {
                    // A new chip is inserted at the filter's index, so a new third filter becomes
                    // the third child. The click listener is then attached to the view just added
                    // at idx.
                    group.addView(FilterChipView(group.context).apply { bind(filter, true) }, idx)
                    group.getChildAt(idx).setOnClickListener(this)
                }
                filtersByTag[tag] = filter
            }
        }

        override fun onClick(view: View?) {
            val key = (view as? FilterChipView)?.tag as? String
            val chipFilter = key?.let { filtersByTag[it] }
            if (chipFilter == null) {
                return
            }

            // Cancelling the previous job lets a second quick tap take over from a first one that
            // is still pending. If no lifecycle owner is found, the listener is not called and
            // filterJob becomes null.
            filterJob?.cancel()
            filterJob =
                findViewTreeLifecycleOwner()
                    ?.lifecycleScope
                    ?.launch { onFilterClick?.invoke(chipFilter) }
        }

        fun setOnFilterClickListener(onFilterClick: (ChipFilter) -> Unit) {
            this.onFilterClick = onFilterClick
        }
    }
