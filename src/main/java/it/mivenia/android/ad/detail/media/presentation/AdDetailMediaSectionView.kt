/*
 * Shows a horizontally scrolling row of clickable items, one per entry given to populateItems.
 * Each call rebuilds the row's inner container, padding edge items differently from inner ones,
 * and each item's click passes its entry to mediaItemClickListener. In the layout editor the row
 * previews every CredentialType except MORTGAGE.
 */
package it.mivenia.android.ad.detail.media.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.ui.binding.AdDetailButtonBinding
import compat.ContextUtils
import gallery.MediaItemClickListener
import app.gallery2.PhoneNumberView
import app.ui.icons.CollectionIconMapper
import app.ui.icons.CredentialType
import it.mivenia.android.R
import ui.dimen
import views.ViewFinder

/**
 * Custom view which displays a horizontal row of media buttons.
 * In order to display on the list, use the [populateItems] method passing an hydrated list of element to display.
 */
class AdDetailMediaSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs, 0) {
    private val binding = run {
        LayoutInflater.from(context).inflate(R.layout.view_ad_detail_media_section, this)
        // Inflation attaches the layout to this view, so the container is looked up among its
        // children; if it is absent, construction fails with a NullPointerException naming the
        // missing ID.
        val layout = ViewFinder.findChildView(this, R.id.button) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button))
        AdDetailButtonBinding(this, layout, 1)
    }

    /**
     * These vertical spacings become every item's top and bottom padding.
     */
    private val marginTop by dimen(R.dimen.spacing_tiny)
    private val marginBottom by dimen(R.dimen.spacing_expanded)
    private val boundariesPadding by dimen(R.dimen.spacing_tiny)
    private val innerPadding by dimen(R.dimen.spacing_default)

    var mediaItemClickListener: MediaItemClickListener? = null

    init {
        if (isInEditMode) {
            val list = CredentialType.entries.filterNot { it == CredentialType.MORTGAGE }.map { CollectionIconMapper(it) }
            populateItems(list)
        }
    }

    /**
     * Replaces the displayed buttons with the given ones.
     *
     * @param items Elements to display.
     */
    internal fun populateItems(items: List<CollectionIconMapper>) {
        // Clearing first keeps repeated calls from stacking old buttons.
        binding.button.removeAllViews()
        items.forEachIndexed { i, data ->
            val isFirst = i == 0
            val isLast = i == items.lastIndex
            PhoneNumberView(context).apply {
                // A single item is both first and last; the first branch wins, so it gets boundary
                // padding only on its left side.
                when {
                    isFirst ->
                        setPaddings(boundariesPadding, marginTop, innerPadding, marginBottom)
                    isLast ->
                        setPaddings(innerPadding, marginTop, boundariesPadding, marginBottom)
                    else ->
                        setPaddings(innerPadding, marginTop, innerPadding, marginBottom)
                }
                binding.icon.setImageDrawable(ContextUtils.getDrawableCompat(context, data.iconRes))
                isClickable = true
                // The listener is read at click time, so one set after populating still receives
                // clicks; with none set, clicks do nothing.
                setOnClickListener {
                    mediaItemClickListener?.onMediaItemClicked(data)
                }
            }.also {
                binding.button.addView(it)
            }
        }
        binding.button.requestLayout()
    }
}
