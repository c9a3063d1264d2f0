/*
 * Shows a list made of warning banners and search cards, built from `SearchState` items diffed by
 * `SearchDiffCallback`. The constructor's `type` picks one of two card layouts: which text is the
 * title, how the date is written, the action icon, and whether alert, eligibility and new-ads rows
 * appear. `searchFab` controls whether the action button shows and whether the alert and
 * eligibility rows can appear. Clicks on a card reach the three listener lambdas passed to every
 * `SearchViewHolder`.
 */
package app.filter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.search.Eligibility
import app.search.SearchModel
import app.ui.binding.AdDetailButtonBinding
import com.google.android.material.chip.Chip
import it.mivenia.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View type ids. Each is negative, and each maps to one `SearchState` subtype in
 * `getItemViewType`.
 */
private const val NEWS_WARNING = -1
private const val SEARCH = -2

class SearchesAdapter(
    type: Int,
    private val searchFab: Int,
    private val cardWidth: Int,
    internal val listener: SearchesListener,
    private val onItemClick: OnSearchClickListener,
    private val onRemoveItemClick: OnSearchClickListener
) : ListAdapter<SearchState, RecyclerView.ViewHolder>(SearchDiffCallback) {
    // 1 for type 2, 0 for every other type
    private val adapterType: Int = if (type == 2) 1 else 0
    /**
     * The three click lambdas are created once and shared by every card holder.
     */
    private val itemClickListener: (SearchModel) -> Unit = { onItemClick.onClick(it) }

    private val actionClickListener: (SearchModel) -> Unit = { listener.onAction(it) }

    private val removeButtonClickListener: (SearchModel) -> Unit = { onRemoveItemClick.onClick(it) }

    /**
     * The item shown at [position], open to the screens that own this adapter.
     */
    public override fun getItem(position: Int): SearchState = super.getItem(position)

    /**
     * With `reset`, the list becomes exactly `input`. Otherwise `input` is appended to the current
     * list, and `toSet` drops any item equal to one already there while keeping the first position
     * and the order.
     */
    internal fun submitSearches(input: List<SearchModel>, reset: Boolean) {
        val items: List<SearchState> =
            if (reset) {
                input.map { SearchItem(it) }
            } else {
                val o = currentList

                (o + input.map { SearchItem(it) }).toSet().toList()
            }

        submitList(items)
    }

    /** Appends [input] below the listed searches, or replaces them with [reset]; same as [submitSearches]. */
    internal fun appendSearches(input: List<SearchModel>, reset: Boolean) = submitSearches(input, reset)

    /**
     * A `Warning` row gets the banner layout, and a `SearchItem` row gets a search card.
     */
    override fun getItemViewType(i: Int): Int = when (val item = getItem(i)) {
        is Warning -> NEWS_WARNING
        is SearchItem -> SEARCH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            NEWS_WARNING -> {
                val binding = AdDetailButtonBinding.bind(LayoutInflater.from(parent.context)
                    .inflate(R.layout.ad_detail_calculator_error, parent, false))

                return WarningViewHolder(binding)
            }
            else -> return SearchViewHolder(
                FilterAdapter(parent.context).apply {
                    // Each card has the fixed width given to the adapter, and its height wraps its
                    // content.
                    layoutParams = FrameLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                },
                itemClickListener,
                actionClickListener,
                removeButtonClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is SearchViewHolder -> {
                val item = super.getItem(i) as SearchItem
                val searchModel = item.model
                val view = holder.searchView
                // Layout 1 titles the card with the search title, and layout 0 uses the
                // description.
                view.titleView.text = if (adapterType == 1) searchModel.title else searchModel.description
                val dateView = view.dateView
                val date = searchModel.date
                dateView.visibility = if (date != null) View.VISIBLE else View.GONE
                if (date != null) {
                    // Layout 1 always shows "saved on" with a day/month/year date. Layout 0 shows
                    // that date once the search is more than a day old. For example, 30 hours old
                    // gives the date and 2 hours old gives relative text at second resolution. A
                    // date in the future also takes the relative branch.
                    val dateText = if (adapterType == 1) {
                        view.context.getString(
                            R.string.saved_on,
                            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
                        )
                    } else if (Date().time - date.time > DateUtils.DAY_IN_MILLIS) {
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
                    } else {
                        val now = Date()
                        DateUtils.getRelativeTimeSpanString(
                            date.time,
                            now.time,
                            DateUtils.SECOND_IN_MILLIS,
                            131092
                        ).toString()
                    }
                    dateView.text = dateText
                }
                val pills = searchModel.pills
                val binding = view.binding
                // The pills row is hidden when there are no pills, so a recycled card does not
                // keep the pills of an earlier search.
                if (!pills.isEmpty()) {
                    binding.pillsView.visibility = View.VISIBLE
                    binding.pillsView.setPills(pills, searchModel.typePill)
                } else {
                    binding.pillsView.visibility = View.GONE
                }
                binding.actionFab.visibility = if (searchFab == 1) View.VISIBLE else View.GONE
                if (adapterType == 1) {
                    binding.actionFab.setImageResource(R.drawable.ic_edit_search)
                } else {
                    binding.actionFab.setImageResource(R.drawable.action_fab)
                }
                if (AppConfig.get().isMapPreviewEnabled()) {
                    // The map load is posted to the map view's queue, so it runs after the current
                    // bind has finished rather than during it.
                    view.mapView.post { view.loadMap(searchModel) }
                } else {
                    view.imageContainer.visibility = View.GONE
                }
                // Layout 0 has no alert or eligibility rows. It hides them and stops here, so the
                // rest of the method runs only for layout 1.
                if (adapterType == 0) {
                    binding.alertsDivider.visibility = View.GONE
                    binding.alertContainer.visibility = View.GONE
                    binding.eligibilityContainer.visibility = View.GONE
                    return
                }
                // The alert row needs the action button setting to be non-zero and both the
                // saved-search alert and push notification settings to be enabled.
                val showAlert = searchFab != 0 &&
                    AppConfig.get().isSavedSearchAlertsEnabled() &&
                    AppConfig.get().isPushNotificationsEnabled()
                val eligibility = searchModel.eligibility
                val showEligibility = searchFab != 0 && eligibility != Eligibility.NOT_ELIGIBLE
                val showNewAds = AppConfig.get().isSavedSearchAlertsEnabled() && searchModel.hasNewAds
                binding.alertContainer.visibility = if (showAlert) View.VISIBLE else View.GONE
                binding.eligibilityContainer.visibility = if (showEligibility) View.VISIBLE else View.GONE
                binding.newAdsContainer.visibility = if (showNewAds) View.VISIBLE else View.GONE
                if (showAlert) {
                    val context = view.context
                    // Instant is checked before daily, so a search with both flags shows the
                    // instant label.
                    binding.alertLabel.text = context.getString(
                        if (searchModel.isInstantAlert) R.string.alert_instant
                        else if (searchModel.isDailyAlert) R.string.alert_daily
                        else R.string.alert_none
                    )
                }
                if (showEligibility) {
                    val context = view.context
                    // Ordinal 0 shows the eligible label with its icon, and ordinal 1 shows the
                    // not-eligible label without it.
                    when (eligibility.ordinal) {
                        0 -> {
                            binding.eligibilityLabel.text = context.getString(R.string.alert_eligible)
                            binding.eligibilityIcon.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding.eligibilityLabel.text = context.getString(R.string.alert_not_eligible)
                            binding.eligibilityIcon.visibility = View.GONE
                        }
                    }
                }
                if (showNewAds) {
                    val context = view.context
                    binding.newAdsLabel.text = context.getString(R.string.new_ads_label)
                    val chip = binding.newAdsContainer.findViewById<Chip>(R.id.chip)
                    val newAdsCount = searchModel.newAdsCount
                    // The count badge is capped: 150 shows "99+", 5 shows "5", and 0 or less hides
                    // the chip.
                    if (newAdsCount > 99) {
                        chip.visibility = View.VISIBLE
                        chip.text = "99+"
                    } else if (newAdsCount > 0) {
                        chip.visibility = View.VISIBLE
                        chip.text = newAdsCount.toString()
                    } else {
                        chip.visibility = View.GONE
                    }
                }
            }
            is WarningViewHolder -> {
                val item = super.getItem(i) as Warning

                holder.binding.bannerWarningView.setBannerMessage(item.message)
            }
        }
    }

    /**
     * Only the first payload is checked. A `TitleItem` updates just the title text, while an empty
     * list or any other payload leads to a full bind. Warning holders go to the default handling.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        when (holder) {
            is SearchViewHolder -> {
                when (val payload = payloads.firstOrNull()) {
                    is TitleItem -> {
                        holder.binding.recentSearchTitle.text = payload.title
                    }
                    else -> onBindViewHolder(holder, i)
                }
            }
            else -> super.onBindViewHolder(holder, i, payloads)
        }
    }
}
