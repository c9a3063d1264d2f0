/*
 * Shows a RecyclerView list that mixes agency cards with a filter row, and ListAdapter diffs it
 * through AgencyItemCallback. submitList can pass the incoming list through a helper when
 * filterEnabled is set. getItemViewType gives FilterItem rows type 1, so onCreateViewHolder
 * inflates a card for them and gives it to a ClickableViewHolder with onClick; every other type
 * gets an agency card whose child views are looked up one by one and bundled into a binding.
 * onBindViewHolder fills only AreaAgencyModel rows, setting name, images, extra info, an optional
 * tinted badge and an optional plural premium-ads label.
 */
package agency.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.N0_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailLayoutBinding
import app.ui.binding.MaterialCardBinding
import app.agency.model.AgencyListItem
import app.agency.model.AreaAgencyModel
import app.agency.model.FilterItem
import app.dispatch4.SwitchFunction
import app.drawable.DrawableUtils
import app.html.toSpannedHtml
import app.image.loadImage
import app.view.findViewInChildren
import com.google.android.material.card.MaterialCardView
import it.mivenia.android.R

/**
 * contactHandler goes to each AgencyViewHolder, filterEnabled is read on every submitList call,
 * and onClick goes only to the filter-row holder.
 */
class AgencyAdapter(
    val contactHandler: SwitchFunction,
    val filterEnabled: Boolean,
    val onClick: () -> Unit) :
        ListAdapter<AgencyListItem, RecyclerView.ViewHolder>(AgencyItemCallback) {

    /**
     * Only type 1 is special. Every non-filter item gets RecyclerView's default type 0, so
     * onCreateViewHolder inflates the agency layout for it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is FilterItem -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modelItem = getItem(position)
        // Rows that are not AreaAgencyModel, such as the filter row, keep their inflated content.
        // The as? cast also skips binding when the holder is not an AgencyViewHolder.
        if (modelItem is AreaAgencyModel) {
            (holder as? AgencyViewHolder)?.run {
                val model = modelItem
                with(binding) {
                    // Propietà per la UI
                    (layoutExtra as TextView).text = model.name
                    (layoutMedia as ImageView).loadImage(model.bannerImageUrl)
                    (layoutSummary as ImageView).loadImage(model.logoUrl)
                    (layoutSpacer as TextView).text = model.extraInfo

                    // Propietà per il badge
                    val badgeView = layoutScroll as TextView
                    val badge = model.badge
                    // GONE removes the badge from the layout when the model has none, and text and
                    // background are set only when a badge exists.
                    badgeView.visibility = if (badge != null) View.VISIBLE else View.GONE
                    val card: View = layoutRoot as MaterialCardView
                    if (badge != null) {
                        badgeView.text = badge.label
                        val context = card.context
                        // Every badge uses the same listing background drawable, tinted with
                        // badge.background, so the shape stays fixed while the tint changes per
                        // model.
                        badgeView.background = DrawableUtils.tintDrawable(
                            DrawableUtils.getDrawableOrNull(context, R.drawable.ad_listing_view_background), badge.background)
                    }

                    // Propietà per il numero di annunci premium
                    val premiumAds = model.premiumAds
                    // Unlike the badge, this label uses INVISIBLE, so it keeps its layout space
                    // when premiumAds is null.
                    layoutTitle.visibility = if (premiumAds == null) View.INVISIBLE else View.VISIBLE
                    if (premiumAds != null) {
                        // The count both picks the plural form and fills the format argument, so
                        // in English 1 gives the singular form with 1 and 5 the plural form with
                        // 5; the text is then parsed as HTML.
                        val count = premiumAds.toInt()
                        val resources = card.context.resources
                        layoutTitle.text = resources.getQuantityString(R.plurals.agency_adapter_text, count, count).toSpannedHtml()
                    }
                    // The listener is set again on every bind with the current holder and model,
                    // so a recycled card does not keep the previous row's model.
                    card.setOnClickListener(io.didomi.sdk.P_2(17, this@run, model))
                }
            }
        }
    }

    /**
     * Each required child is checked in turn, and missingId tracks the id to report; the first
     * absent view ends in a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Starts as layout_media because that is the id to report when either layout lacks its
        // image view, so those checks need no reassignment.
        var missingId = R.id.layout_media
        if (viewType == 1) {
            val view = N0_2.f(parent, R.layout.item_agency_2, parent, false)
            if (view.findViewInChildren(R.id.agency_adapter_view) as TextView? != null) {
                if (view.findViewInChildren(R.id.layout_media) as ImageView? != null) {
                    missingId = R.id.agency_adapter_view_2
                    if (view.findViewInChildren(R.id.agency_adapter_view_2) as TextView? != null) {
                        missingId = R.id.agency_adapter_view_3
                        if (view.findViewInChildren(R.id.agency_adapter_view_3) as TextView? != null) {
                            val card = view as MaterialCardView
                            // The binding keeps only the card root; the three text views are
                            // checked for presence but are not passed on.
                            return ClickableViewHolder(MaterialCardBinding(card, 0), onClick)
                        }
                    }
                }
            } else {
                missingId = R.id.agency_adapter_view
            }
            // Reached only when a check above failed; getResourceName turns the numeric id into
            // its full resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        val view = N0_2.f(parent, R.layout.item_agency, parent, false)
        // textId is the id reported for the two TextView checks, first layout_title and then
        // layout_scroll; the later checks set missingId directly.
        var textId = R.id.layout_title
        val layoutTitle = view.findViewInChildren(R.id.layout_title) as TextView?
        if (layoutTitle != null) {
            textId = R.id.layout_scroll
            val layoutScroll = view.findViewInChildren(R.id.layout_scroll) as TextView?
            if (layoutScroll != null) {
                val layoutMedia = view.findViewInChildren(R.id.layout_media) as ImageView?
                if (layoutMedia != null) {
                    missingId = R.id.layout_spacer
                    val layoutSpacer = view.findViewInChildren(R.id.layout_spacer) as TextView?
                    if (layoutSpacer != null) {
                        missingId = R.id.layout_summary
                        val layoutSummary = view.findViewInChildren(R.id.layout_summary) as ImageView?
                        if (layoutSummary != null) {
                            missingId = R.id.layout_extra
                            val layoutExtra = view.findViewInChildren(R.id.layout_extra) as TextView?
                            if (layoutExtra != null) {
                                val card = view as MaterialCardView
                                // onBindViewHolder casts these fields by name, for example
                                // layoutExtra to TextView and layoutSummary to ImageView, so the
                                // types looked up here must match those casts.
                                val binding = AdDetailLayoutBinding(card, layoutTitle, layoutScroll,
                                    layoutMedia, layoutSpacer, layoutSummary, layoutExtra, 1)
                                return AgencyViewHolder(binding, contactHandler)
                            }
                        }
                    }
                }
            } else {
                missingId = textId
            }
        } else {
            missingId = textId
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * When filterEnabled is set, a non-null list is passed with FilterItem to a helper before
     * diffing; a null list stays null, which clears the adapter.
     */
    override fun submitList(list: List<AgencyListItem>?) {
        val items = when {
            filterEnabled -> list?.let { Sk.g_2.g1(it, FilterItem) }
            else -> list  // Se il filtro è disabilitato, mostra tutti gli elementi
        }
        super.submitList(items)
    }
}
