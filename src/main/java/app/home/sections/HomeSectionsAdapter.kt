/*
 * Shows the home screen's sections in a RecyclerView, with one holder kind per section class.
 * getItemViewType turns each section into an integer. onCreateViewHolder inflates the matching
 * layout, checks its required child views and wraps them in a binding and a holder that keep the
 * constructor's callbacks. onBindViewHolder then fills that holder from the section. Changes to
 * the submitted list are diffed by the ListAdapter base through HomeDiffCallback.ITEMS_CALLBACK.
 */
package app.home.sections

import ad.detail.ShortcutAdapter
import actions.ActionClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.N0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.filter.ClickHandler
import app.filter.SearchesAdapter
import app.home.HomeEventHandler
import app.home.HomeItemClickListener
import app.home.HomeNavigationAction
import app.home.model.BannerAdItem
import app.home.model.CardItem
import app.home.model.CarouselSection
import app.home.model.HomeSection
import app.home.model.ListSeparatorItem
import app.home.model.LoadingItem
import app.home.model.PublishSection
import app.home.model.ShortcutsSection
import app.ui.binding.AdDetailButtonBinding
import app.ui.binding.AdDetailLayoutBinding
import app.ui.binding.ConstraintBinding
import app.ui.binding.HorizontalListsBinding
import app.ui.binding.PolymorphicBinding
import com.google.android.material.card.MaterialCardView
import io.sentry.android.core.B_2
import io.sentry.android.fragment.c_2
import it.mivenia.android.R
import it.mivenia.android.profile.widget.PublishListingView
import it.mivenia.android.widget.HorizontalListView
import kotlin.NoWhenBranchMatchedException
import listing.ListingSearchState
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Apart from flag, the constructor values are only handed to holders in onCreateViewHolder:
 * recentSpanCount and the search callbacks go to SearchHistoryHolder; savedSpanCount, maxItems,
 * listingSearchState, onShowAllClick and onItemClick go to RecentAdsViewHolder; the publish,
 * shortcut, search-mode, search and search-bar callbacks go to one holder each.
 */
class HomeSectionsAdapter(
    val recentSpanCount: Int,
    val savedSpanCount: Int,
    val maxItems: Int,
    val onShortcutClick: HomeEventHandler,
    val onSearchClick: HomeEventHandler,
    val onPublishClick: HomeNavigationAction,
    val onRecentSearchClick: HomeItemClickListener,
    val onSavedSearchClick: HomeItemClickListener,
    val onSearchModeClick: HomeEventHandler,
    val listingSearchState: ListingSearchState,
    val onSearchBarClick: HomeNavigationAction,
    val onNotificationClick: HomeItemClickListener,
    val onRecentShowAllClick: HomeNavigationAction,
    val onSavedShowAllClick: HomeNavigationAction,
    val onShowAllClick: HomeNavigationAction,
    val onItemClick: HomeNavigationAction,
    flag: Boolean,
) : ListAdapter<HomeSection, HomeViewHolder>(HomeDiffCallback.ITEMS_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<HomeSection>) {

    /**
     * These numbers must agree with onCreateViewHolder: 0 is SearchHistoryHolder, 1
     * RecentAdsViewHolder, 2 PublishHolder, 4 ShortcutsHolder, 5 CarouselHolder and 6
     * CardViewHolder. Types 3 and -1 have no branch of their own, so both reach the else branch
     * there, which builds the banner holder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is CarouselSection -> 5
            is ShortcutsSection -> 4
            is LoadingItem -> 6
            is CardItem -> 0
            is ListSeparatorItem -> 1
            is PublishSection -> 2
            is BannerAdItem -> 3
            else -> -1
        }

    /**
     * A branch runs only when both the holder class and the section class match; any other pairing
     * matches no branch and leaves the holder as it was. Listeners and adapters are set again on
     * every bind because a holder is reused for other positions.
     */
    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is CarouselHolder && item is CarouselSection -> {
                val binding = holder.binding
                (binding.title as TextView).setText(R.string.title_list)
                (binding.subtitle as TextView).setText(R.string.subtitle_list)
                // A new horizontal LinearLayoutManager is made on each bind, while the adapter is
                // the holder's own ClickRelay, reused so that submitList only replaces its
                // contents.
                val manager = LinearLayoutManager(
                    (binding.root as LinearLayout).context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                val list = binding.list as RecyclerView
                list.layoutManager = manager
                val adapter = holder.clickListener
                list.adapter = adapter
                list.isNestedScrollingEnabled = false
                adapter.submitList(item.items)
            }
            holder is ShortcutsHolder && item is ShortcutsSection -> {
                val binding = holder.binding
                val root = binding.root as RelativeLayout
                val maxColumns = root.context.resources.getInteger(R.integer.max_columns)
                val shortcuts = item.items
                // One column per shortcut, capped at the configured column count
                val spanCount = if (shortcuts.size < maxColumns) shortcuts.size else maxColumns
                // Worked: with 3 shortcuts and max_columns of 4 the grid has 3 columns; with 6
                // shortcuts it has 4 and wraps to a second row. GridLayoutManager needs a span
                // count of at least 1, so the section must hold at least one shortcut.
                val manager = GridLayoutManager(root.context, spanCount)
                val list = binding.content as RecyclerView
                list.layoutManager = manager
                // Unlike the carousel, this branch builds a new ShortcutAdapter on every bind from
                // the section's items and the holder's callback.
                list.adapter = ShortcutAdapter(shortcuts, holder.onShortcutClick)
                list.isNestedScrollingEnabled = false
            }
            // The loading card shows only fixed resource text and an icon, not data from the item.
            // Its badge is hidden, its label is shown, and a tap on the card goes through
            // ClickHandler with the holder and the item.
            holder is CardViewHolder && item is LoadingItem -> {
                val binding = holder.binding
                (binding.title as TextView).setText(R.string.loading)
                (binding.icon as ImageView).setImageResource(R.drawable.ic_loading)
                (binding.badge as TextView).visibility = View.GONE
                val label = binding.label as TextView
                label.visibility = View.VISIBLE
                label.setText(R.string.home_login_label)
                binding.description.setText(R.string.home_login_description)
                (binding.card as MaterialCardView).setOnClickListener(ClickHandler(holder, item))
            }
            holder is PublishHolder && item is PublishSection -> {
                (holder.binding.content as PublishListingView)
                    .setOnPublishClickListener(ActionClickListener(holder, 19))
            }
            holder is SearchHistoryHolder && item is CardItem -> {
                val list = holder.binding.secondList
                list.isNestedScrollingEnabled = false
                list.title = list.context.getString(item.titleRes)
                // The ordinal of the item's type picks both the show-all action and the search
                // type given to SearchesAdapter. Ordinal 0 gets the recent show-all action and
                // search type 1. Ordinal 1 gets the saved one and search type 2. Any other ordinal
                // throws NoWhenBranchMatchedException.
                val searchType: Int
                when (item.type.ordinal) {
                    0 -> {
                        list.setOnShowAllClickListener(ShowAllClickListener(holder, 0))
                        searchType = 1
                    }
                    1 -> {
                        list.setOnShowAllClickListener(ShowAllClickListener(holder, 1))
                        searchType = 2
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // A new SearchesAdapter is made on each bind with the holder's span count. Its
                // items are set before it is attached to the list.
                val adapter = SearchesAdapter(
                    searchType,
                    0,
                    holder.spanCount,
                    c_2(7, item, holder),
                    ActionClickListener(holder, 20),
                    B_2(13)
                )
                adapter.setItems(item.items, true)
                list.adapter = adapter
            }
            holder is RecentAdsViewHolder && item is ListSeparatorItem -> {
                val list = holder.binding.secondList
                list.isNestedScrollingEnabled = false
                list.title = list.context.getString(item.titleRes)
                list.setShowAllVisible(item.showAll)
                // This branch reuses the holder's own adapter and refreshes it with update. The
                // show-all listener is set only for ordinals 0 and 1, so a type with any other
                // ordinal keeps whatever listener an earlier bind left on the list.
                val adapter = holder.adapter
                list.adapter = adapter
                adapter.update(item.items, null)
                when (item.type.ordinal) {
                    0 -> list.setOnShowAllClickListener(AdsShowAllClickListener(holder, 0))
                    1 -> list.setOnShowAllClickListener(AdsShowAllClickListener(holder, 1))
                }
            }
            // The listener goes on the root of the nested banner binding, not on the holder's
            // outer frame.
            holder is BannerViewHolder && item is BannerAdItem -> {
                (holder.binding.content as ConstraintBinding).root
                    .setOnClickListener(ClickHandler(holder, 18))
            }
        }
    }

    /**
     * Each branch inflates its layout with N0_2.f and checks the required children. A missing
     * child throws NullPointerException with that view's resource name, so a layout lacking a
     * child fails when the holder is created. A root of another view class fails the cast with
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        return when (viewType) {
            0 -> {
                val view = N0_2.f(parent, R.layout.item_home_sections_6, parent, false)
                    ?: throw NullPointerException("rootView")
                val list = view as HorizontalListView
                // Types 0 and 1 both pass the same HorizontalListView twice to the binding. They
                // differ in the layout inflated, the binding's last argument and the holder built.
                val binding = HorizontalListsBinding(list, list, 1)
                SearchHistoryHolder(
                    binding,
                    recentSpanCount,
                    onRecentSearchClick,
                    onSavedSearchClick,
                    onRecentShowAllClick,
                    onSavedShowAllClick,
                    onNotificationClick,
                )
            }
            1 -> {
                val view = N0_2.f(parent, R.layout.item_home_sections, parent, false)
                    ?: throw NullPointerException("rootView")
                val list = view as HorizontalListView
                val binding = HorizontalListsBinding(list, list, 0)
                // RecentAdsViewHolder gets savedSpanCount; recentSpanCount goes only to
                // SearchHistoryHolder.
                RecentAdsViewHolder(
                    binding,
                    savedSpanCount,
                    maxItems,
                    listingSearchState,
                    onShowAllClick,
                    onItemClick
                )
            }
            2 -> {
                val view = N0_2.f(parent, R.layout.item_home_sections_4, parent, false)
                val publishView = CommonUtils.findChildViewById(view, R.id.publish) as PublishListingView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.publish)
                    )
                val binding = AdDetailButtonBinding(view as FrameLayout, publishView, 14)
                PublishHolder(binding, onPublishClick)
            }
            4 -> {
                val view = N0_2.f(parent, R.layout.item_home_sections_7, parent, false)
                val list = CommonUtils.findChildViewById(view, R.id.list) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.list)
                    )
                val binding = AdDetailButtonBinding(view as RelativeLayout, list, 15)
                ShortcutsHolder(binding, onShortcutClick)
            }
            5 -> {
                val view = N0_2.f(parent, R.layout.item_home_sections_5, parent, false)
                // missingId moves forward before each lookup, so when a lookup returns null it
                // already names that view. For example, if list_2 is found but subtitle_2 is not,
                // the message names subtitle_2 and the title is never searched.
                var missingId = R.id.list_2
                val list = CommonUtils.findChildViewById(view, R.id.list_2) as RecyclerView?
                if (list != null) {
                    missingId = R.id.subtitle_2
                    val subtitle = CommonUtils.findChildViewById(view, R.id.subtitle_2) as TextView?
                    if (subtitle != null) {
                        missingId = R.id.home_sections_adapter_title
                        val title = CommonUtils.findChildViewById(view, R.id.home_sections_adapter_title) as TextView?
                        if (title != null) {
                            val layout = view as LinearLayout
                            val binding = PolymorphicBinding(layout as ViewGroup, list as View, subtitle, title, 7)
                            return CarouselHolder(binding, onSearchModeClick)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            6 -> {
                val view = N0_2.f(parent, R.layout.item_home_sections_3, parent, false)
                // The same chained lookup runs over seven children in order.
                // home_sections_adapter_view is only checked to exist and is not kept in the
                // binding.
                var missingId = R.id.home_sections_adapter_description
                val description = CommonUtils.findChildViewById(view, R.id.home_sections_adapter_description) as TextView?
                if (description != null) {
                    missingId = R.id.home_sections_adapter_icon
                    val icon = CommonUtils.findChildViewById(view, R.id.home_sections_adapter_icon) as ImageView?
                    if (icon != null) {
                        missingId = R.id.home_sections_adapter_view
                        if ((CommonUtils.findChildViewById(view, R.id.home_sections_adapter_view) as LinearLayout?) != null) {
                            missingId = R.id.home_sections_adapter_label
                            val label = CommonUtils.findChildViewById(view, R.id.home_sections_adapter_label) as TextView?
                            if (label != null) {
                                missingId = R.id.badge
                                val badge = CommonUtils.findChildViewById(view, R.id.badge) as TextView?
                                if (badge != null) {
                                    missingId = R.id.card
                                    val card = CommonUtils.findChildViewById(view, R.id.card) as MaterialCardView?
                                    if (card != null) {
                                        missingId = R.id.home_sections_adapter_title_2
                                        val title = CommonUtils.findChildViewById(view, R.id.home_sections_adapter_title_2) as TextView?
                                        if (title != null) {
                                            val layout = view as LinearLayout
                                            val binding = AdDetailLayoutBinding(
                                                layout, description, icon, label, badge, card, title, 3
                                            )
                                            return CardViewHolder(binding, onSearchClick)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // This branch serves view type 3 and any unlisted type. Its two TextViews are
                // looked up inside the banner view, not the outer layout, and are only checked to
                // exist before the banner is wrapped in a ConstraintBinding nested in the outer
                // binding.
                val view = N0_2.f(parent, R.layout.item_home_sections_2, parent, false)
                val banner = CommonUtils.findChildViewById<View>(view, R.id.banner)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.banner)
                    )
                var missingId = R.id.home_sections_adapter_view_2
                if ((CommonUtils.findChildViewById(banner, R.id.home_sections_adapter_view_2) as TextView?) != null) {
                    missingId = R.id.home_sections_adapter_view_3
                    if ((CommonUtils.findChildViewById(banner, R.id.home_sections_adapter_view_3) as TextView?) != null) {
                        val bannerBinding = ConstraintBinding(banner as ConstraintLayout, 0)
                        val binding = AdDetailButtonBinding(view as FrameLayout, bannerBinding, 13)
                        return BannerViewHolder(binding, onSearchBarClick)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + banner.resources.getResourceName(missingId)
                )
            }
        }
    }
}
