/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor used. Mode 0 shows the
 * entries of a String map as single-choice rows, colouring the row whose key equals the selected
 * key and giving each row a click listener that carries its key and value. Mode 1 shows
 * FeedbackItemType entries, with a header layout at position 0 and a row layout everywhere else.
 * The generic fields change meaning by mode: source is the selected key or an AppConfig, callbacks
 * is the map or a ReferenceDispatcher, and items is read only in mode 1.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.config.AppConfig
import dispatch.DispatchClickListener
import app.callbacks.ReferenceDispatcher
import feedback.FeedbackItemType
import feedbackui.FeedbackHeaderViewHolder
import feedbackui.FeedbackItem
import feedbackui.FeedbackViewHolder
import app.dispatch4.SwitchFunction
import it.mivenia.android.R
import it.mivenia.android.core.databinding.SimpleItemBinding
import themes.ThemeColors

class PickerAdapter private constructor(
    val mode: Int,
    val source: Any?,
    val callbacks: Any,
    var items: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(selectedKey: String?, data: Map<String, String>, onSelect: SwitchFunction) : this(0, selectedKey, data, onSelect)

    /**
     * Mode 1 starts with an empty list, so nothing is shown until items is replaced.
     */
    constructor(config: AppConfig, dispatcher: ReferenceDispatcher) : this(1, config, dispatcher, emptyList<FeedbackItemType>())

    override fun getItemCount() =
        when (mode) {
            // In mode 0 the map itself is the data, and items is never read.
            0 -> (callbacks as Map<*, *>).size
            else -> (items as List<*>).size
        }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            // Only the first row gets view type 0, which onCreateViewHolder turns into the header
            // holder.
            1 -> if (position == 0) 0 else 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val pickerHolder = holder as PickerViewHolder
                // Rows follow the map's iteration order, and the entry list is rebuilt on every
                // bind, so each bind costs time in proportion to the map's size.
                val entry = (callbacks as Map<*, *>).entries.toList()[position]
                val key = entry.key
                val value = entry.value
                val item = Pair(key, value)
                // A null selected key highlights no row; otherwise only the entry with an equal
                // key is highlighted.
                val selectedKey = source as String?
                val isKeySelected = selectedKey != null && key == selectedKey

                val binding = pickerHolder.binding
                (binding.child as TextView).text = value as CharSequence?
                val textView = binding.child as TextView
                val directionContainer: View = binding.root as ConstraintLayout

                // Theme colour attributes for the selected and the default row text
                if (isKeySelected) {
                    textView.setTextColor(ThemeColors.resolveColor(directionContainer.context, R.attr.colorContentInteractive))
                } else {
                    textView.setTextColor(ThemeColors.resolveColor(directionContainer.context, R.attr.colorContentPrimary))
                }

                // Each row's listener carries the adapter and that row's key and value pair.
                directionContainer.setOnClickListener(DispatchClickListener(15, pickerHolder.adapter, item))
            }

            else -> {
                val feedbackHolder = holder as FeedbackViewHolder
                val item = (items as List<*>)[position] as FeedbackItemType

                val isFirst = position == 0

                // The enum ordinal picks the icon and strings, so reordering the FeedbackItemType
                // constants changes which copy each item shows.
                val linkType = item.ordinal
                val config = source as AppConfig

                val USER_FEEDBACK = when (linkType) {
                    0 -> {
                        val subtitleRes = if (config.useAlternativeSubtitle()) R.string.subtitle_res_2 else R.string.subtitle_res
                        FeedbackItem(item, R.drawable.ic_feedback_opinion_title, R.string.feedback_opinion_title, subtitleRes)
                    }
                    // The rate item gets a different title when it is the first row.
                    1 -> FeedbackItem(item, R.drawable.ic_feedback_rate_first_title, if (isFirst) R.string.feedback_rate_first_title else R.string.feedback_rate_title, R.string.draw_area_message)
                    2 -> {
                        val (titleRes, subtitleRes) =
                            if (config.useAlternativeCopy()) {
                                R.string.feedback_alternative_title to R.string.feedback_alternative_subtitle
                            } else {
                                R.string.feedback_title to R.string.feedback_subtitle
                            }
                        // useAlternativeCopy is read here a second time, so the image and the
                        // strings switch to their alternative set together.
                        val imageRes = if (config.useAlternativeCopy()) R.drawable.picker_adapter_image_res_2 else R.drawable.picker_adapter_image_res
                        FeedbackItem(item, imageRes, titleRes, subtitleRes)
                    }
                    3 -> FeedbackItem(item, R.drawable.ic_feedback_suggestion_title, R.string.feedback_suggestion_title, R.string.feedback_suggestion_subtitle)
                    4 -> FeedbackItem(item, R.drawable.ic_feedback_problem_title, R.string.feedback_problem_title, R.string.feedback_problem_subtitle)
                    else -> throw NoWhenBranchMatchedException()
                }

                feedbackHolder.bind(USER_FEEDBACK)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (mode) {
            0 -> {
                val VIEW = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_picker_3, parent, false)
                // A layout without the text view fails here, with the resource name in the
                // message, instead of failing later during bind.
                val textView = d7.b_2.j(VIEW, R.id.picker_adapter_text_view) as TextView?
                if (textView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(VIEW.resources.getResourceName(R.id.picker_adapter_text_view))
                    )
                }
                val layout = VIEW as ConstraintLayout
                PickerViewHolder(this, SimpleItemBinding(layout, textView, 18))
            }

            else -> {
                // The header and item holders share the same dispatcher for their clicks.
                val CLICK_LISTENER = callbacks as ReferenceDispatcher

                when (viewType) {
                    0 -> {
                        val CONTEXT = parent.context
                        val INFLATER = LayoutInflater.from(CONTEXT)
                        val VIEW = INFLATER
                            .inflate(
                                R.layout.item_picker_2,
                                /* parent = */
                                parent,
                                /* attachToParent = */
                                false
                            )

                        FeedbackHeaderViewHolder(
                            VIEW,
                            CLICK_LISTENER
                        )
                    }

                    else -> {
                        val CONTEXT = parent.context
                        val INFLATER = LayoutInflater.from(CONTEXT)
                        val VIEW = INFLATER
                            .inflate(
                                R.layout.item_picker,
                                /* parent = */
                                parent,
                                /* attachToParent = */
                                false
                            )

                        FeedbackViewHolder(
                            VIEW,
                            CLICK_LISTENER
                        )
                    }
                }
            }
        }

}
