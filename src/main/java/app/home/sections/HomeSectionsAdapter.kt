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
 * Renders the home screen as a list of sections, mapping each HomeSection subtype to its own view
 * holder. The flag argument is accepted but never read.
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
     * These numbers must match the branches in onCreateViewHolder. An unmatched item gets -1,
     * which falls into the else branch there and builds a banner holder.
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

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch needs both the holder and item types to match. A pair that doesn't match
        // leaves the recycled view showing its previous content.
        when {
            holder is CarouselHolder && item is CarouselSection -> {
                val binding = holder.binding
                (binding.title as TextView).setText(2132017645)
                (binding.subtitle as TextView).setText(2132017326)
                // A new horizontal layout manager is set on every bind. Because the holder's
                // adapter is reused, only the submitted list changes between binds.
                val manager = LinearLayoutManager(
                    (binding.root as LinearLayout).context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                val list = binding.list as RecyclerView
                list.layoutManager = manager
                val adapter = holder.clickListener
                list.adapter = adapter
                // Nested scrolling is disabled so the inner list doesn't fight the outer vertical
                // list for scroll gestures.
                list.isNestedScrollingEnabled = false
                adapter.submitList(item.items)
            }
            holder is ShortcutsHolder && item is ShortcutsSection -> {
                val binding = holder.binding
                val root = binding.root as RelativeLayout
                val maxColumns = root.context.resources.getInteger(2131492969)
                val shortcuts = item.items
                // One column per shortcut, capped at the configured column count
                val spanCount = if (shortcuts.size < maxColumns) shortcuts.size else maxColumns
                val manager = GridLayoutManager(root.context, spanCount)
                val list = binding.content as RecyclerView
                list.layoutManager = manager
                list.adapter = ShortcutAdapter(shortcuts, holder.onShortcutClick)
                list.isNestedScrollingEnabled = false
            }
            // LoadingItem is drawn with the card layout. The badge is hidden and the label is
            // forced visible, because a recycled card may have had them the other way round.
            holder is CardViewHolder && item is LoadingItem -> {
                val binding = holder.binding
                (binding.title as TextView).setText(2132017990)
                (binding.icon as ImageView).setImageResource(2131231229)
                (binding.badge as TextView).visibility = View.GONE
                val label = binding.label as TextView
                label.visibility = View.VISIBLE
                label.setText(2132017313)
                binding.description.setText(2132017312)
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
                val searchType: Int
                // Only the first two ordinals of item.type are handled. A further enum value makes
                // this branch throw.
                when (item.type.ordinal) {
                    0 -> {
                        list.setOnShowAllClickListener(ShowAllClickListener(holder, 0))
                        // The search type handed to SearchesAdapter is the ordinal plus one:
                        // ordinal 0 gives 1, and ordinal 1 gives 2.
                        searchType = 1
                    }
                    1 -> {
                        list.setOnShowAllClickListener(ShowAllClickListener(holder, 1))
                        searchType = 2
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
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
                val adapter = holder.adapter
                list.adapter = adapter
                // The holder keeps a single adapter, so each bind replaces its contents instead of
                // creating a new adapter.
                adapter.update(item.items, null)
                // If the ordinal is neither 0 nor 1, no show-all listener is set, and any listener
                // from a recycled bind stays attached.
                when (item.type.ordinal) {
                    0 -> list.setOnShowAllClickListener(AdsShowAllClickListener(holder, 0))
                    1 -> list.setOnShowAllClickListener(AdsShowAllClickListener(holder, 1))
                }
            }
            holder is BannerViewHolder && item is BannerAdItem -> {
                (holder.binding.content as ConstraintBinding).root
                    .setOnClickListener(ClickHandler(holder, 18))
            }
        }
    }

    /**
     * View types follow getItemViewType. Type 3 and any unknown type both reach the else branch
     * and build the banner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        return when (viewType) {
            0 -> {
                val view = N0_2.f(parent, 2131624324, parent, false)
                    ?: throw NullPointerException("rootView")
                val list = view as HorizontalListView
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
                val view = N0_2.f(parent, 2131624319, parent, false)
                    ?: throw NullPointerException("rootView")
                val list = view as HorizontalListView
                val binding = HorizontalListsBinding(list, list, 0)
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
                val view = N0_2.f(parent, 2131624322, parent, false)
                val publishView = CommonUtils.findChildViewById(view, 2131428685) as PublishListingView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131428685)
                    )
                val binding = AdDetailButtonBinding(view as FrameLayout, publishView, 14)
                PublishHolder(binding, onPublishClick)
            }
            4 -> {
                val view = N0_2.f(parent, 2131624325, parent, false)
                val list = CommonUtils.findChildViewById(view, 2131428232) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131428232)
                    )
                val binding = AdDetailButtonBinding(view as RelativeLayout, list, 15)
                ShortcutsHolder(binding, onShortcutClick)
            }
            5 -> {
                val view = N0_2.f(parent, 2131624323, parent, false)
                // missingId is moved forward before each lookup, so the exception names the first
                // child view that was not found.
                var missingId = 2131428810
                val list = CommonUtils.findChildViewById(view, 2131428810) as RecyclerView?
                if (list != null) {
                    missingId = 2131428811
                    val subtitle = CommonUtils.findChildViewById(view, 2131428811) as TextView?
                    if (subtitle != null) {
                        missingId = 2131428812
                        val title = CommonUtils.findChildViewById(view, 2131428812) as TextView?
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
                val view = N0_2.f(parent, 2131624321, parent, false)
                // Each lookup is checked in order. The layout must contain all six children, and
                // the first absent one is the one reported.
                var missingId = 2131427682
                val description = CommonUtils.findChildViewById(view, 2131427682) as TextView?
                if (description != null) {
                    missingId = 2131427688
                    val icon = CommonUtils.findChildViewById(view, 2131427688) as ImageView?
                    if (icon != null) {
                        missingId = 2131427689
                        // This child is only checked for presence. It is not passed to the
                        // binding.
                        if ((CommonUtils.findChildViewById(view, 2131427689) as LinearLayout?) != null) {
                            missingId = 2131427692
                            val label = CommonUtils.findChildViewById(view, 2131427692) as TextView?
                            if (label != null) {
                                missingId = 2131427693
                                val badge = CommonUtils.findChildViewById(view, 2131427693) as TextView?
                                if (badge != null) {
                                    missingId = 2131428741
                                    val card = CommonUtils.findChildViewById(view, 2131428741) as MaterialCardView?
                                    if (card != null) {
                                        missingId = 2131428824
                                        val title = CommonUtils.findChildViewById(view, 2131428824) as TextView?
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
                val view = N0_2.f(parent, 2131624320, parent, false)
                // The banner container is found first. Its two text children are then searched
                // inside the banner, not inside the outer root.
                val banner = CommonUtils.findChildViewById<View>(view, 2131427541)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131427541)
                    )
                var missingId = 2131429086
                if ((CommonUtils.findChildViewById(banner, 2131429086) as TextView?) != null) {
                    missingId = 2131429117
                    if ((CommonUtils.findChildViewById(banner, 2131429117) as TextView?) != null) {
                        val bannerBinding = ConstraintBinding(banner as ConstraintLayout, 0)
                        val binding = AdDetailButtonBinding(view as FrameLayout, bannerBinding, 13)
                        return BannerViewHolder(binding, onSearchBarClick)
                    }
                }
                // The resource name comes from the banner view because the missing ID belongs to a
                // child of the banner.
                throw NullPointerException(
                    "Missing required view with ID: " + banner.resources.getResourceName(missingId)
                )
            }
        }
    }
}
