/*
 * A titled horizontal carousel. It is a vertical column holding a header (title and show-all
 * button), a horizontally scrolling SmoothRecyclerView and a separator, all reached through a
 * PolymorphicBinding whose members are cast to their concrete views. The constructor inflates into
 * itself, reads styled attributes to configure the header, then sets up the list's layout manager,
 * spacing, snapping and animator, and finally pads the header views. Callers supply the adapter
 * and title through properties, which push values straight into the bound views.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.ui.binding.AdDetailButtonBinding
import app.ui.binding.AdDetailFormBinding
import app.ui.binding.PolymorphicBinding
import it.mivenia.android.R
import it.mivenia.android.widget.recyclerview.SmoothRecyclerView
import app.helpers.ItemAnimatorReset
import snap.GalleryPageCallback
import styles.StyleableAttrs
import util.ContextUtils
import app.ui.controls.SpacingItemDecoration

class HorizontalListView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : LinearLayout(context, attrs, 0) {
        private val binding: PolymorphicBinding

        // Assigning this swaps the adapter on the inner list. The field only mirrors the value
        // last assigned.
        var adapter: RecyclerView.Adapter<*>? = null
            set(value) {
                field = value
                (binding.itemView as SmoothRecyclerView).adapter = value
            }

        // Also set from the styled attributes during init, so a title declared in XML appears
        // without code.
        var title: String? = null
            set(value) {
                field = value
                ((binding.label as AdDetailFormBinding).titleView as TextView).text = value
            }

        init {
            // Inflated with this view as root and attached, so PolymorphicBinding.bind can find
            // the children on this view itself.
            LayoutInflater.from(context).inflate(R.layout.horizontal_list_view, this)
            binding = PolymorphicBinding.bind(this)
            // Sets full width and content height as this view's own layout params during
            // construction.
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            orientation = VERTICAL
            // Styled attributes are read by fixed index: 5 title, 6 all caps, 4 title visible, 1
            // separator, 2 show-all visible, 3 show-all text. When the view is created without
            // attrs, these keep the layout's own values.
            if (attrs != null) {
                val array = context.obtainStyledAttributes(attrs, StyleableAttrs.horizontalListView, 0, 0)
                title = array.getString(5)
                setTitleAllCaps(array.getBoolean(6, false))
                setTitleVisible(array.getBoolean(4, true))
                setSeparatorVisible(array.getBoolean(1, false))
                setShowAllVisible(array.getBoolean(2, true))
                // A missing show-all text falls back to the show_all string resource.
                val showAllText = array.getString(3) ?: context.getString(R.string.show_all)
                setShowAllText(showAllText)
                array.recycle()
            }
            setupRecyclerView(context)
            // 16dp converted to pixels, for example 48px on a 3x density screen, applied to all
            // four sides of both the title and the show-all button.
            val padding = ContextUtils.dpToPx(context, 16.0F).toInt()
            ((binding.label as AdDetailFormBinding).titleView as TextView)
                .setPaddingRelative(padding, padding, padding, padding)
            ((binding.label as AdDetailFormBinding).showAllView as MaterialButton)
                .setPaddingRelative(padding, padding, padding, padding)
        }

        private fun setSeparatorVisible(visible: Boolean) {
            ((binding.extra as AdDetailButtonBinding).separator as View).isVisible = visible
        }

        private fun setShowAllText(text: String) {
            ((binding.label as AdDetailFormBinding).showAllView as MaterialButton).text = text
        }

        private fun setTitleAllCaps(allCaps: Boolean) {
            ((binding.label as AdDetailFormBinding).titleView as TextView).isAllCaps = allCaps
        }

        private fun setTitleVisible(
            visibility: Boolean,
        ) {
            ((binding.label as AdDetailFormBinding).titleView as TextView).isVisible = visibility
        }

        private fun setupRecyclerView(context: Context) {
            val recyclerView = binding.itemView as SmoothRecyclerView
            recyclerView.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            // Fixed size tells RecyclerView that adapter changes do not change the list's own
            // size, so it can skip relayout of the parent.
            recyclerView.setHasFixedSize(true)
            // The card width and the small spacing come from dimension resources and are passed to
            // SpacingItemDecoration.
            val cardWidth =
                recyclerView.resources.getDimensionPixelSize(
                    R.dimen.landing_magazine_card_width,
                )
            val spacing =
                recyclerView.resources.getDimensionPixelSize(
                    R.dimen.spacing_standard_small,
                )
            recyclerView.i(
                SpacingItemDecoration(
                    cardWidth,
                    spacing,
                ),
            )
            // GalleryPageCallback is created with START gravity and attached to the list after its
            // flag is set.
            val snapHelper =
                GalleryPageCallback(Gravity.START).apply {
                    canScrollVerticallyWidget = true
                }
            snapHelper.attach(recyclerView)
            recyclerView.j(ItemAnimatorReset())
        }

        // Forwards to the inner list and does not call super, so toggling nested scrolling affects
        // the list that actually scrolls.
        override fun setNestedScrollingEnabled(enabled: Boolean) {
            (binding.itemView as SmoothRecyclerView).isNestedScrollingEnabled = enabled
        }

        // Wraps the lambda in a click listener; each call replaces the previous one.
        fun setOnShowAllClickListener(listener: (View) -> Unit) {
            ((binding.label as AdDetailFormBinding).showAllView as MaterialButton).setOnClickListener {
                listener(it)
            }
        }

        // Public so callers can change the button's visibility after the attribute default has
        // been applied.
        fun setShowAllVisible(visible: Boolean) {
            ((binding.label as AdDetailFormBinding).showAllView as MaterialButton).isVisible = visible
        }

        companion object {
            const val DEFAULT_STYLE = 0
        }
    }
