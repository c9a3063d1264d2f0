package gallery

import ad.detail2.AdInfo
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.delegate.BatchSizer
import app.main.RouteViewModel
import app.navigation.NavigationAction
import bm.r0_2
import it.mivenia.android.ad.detail.domain.model.ImageTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

// Size of the repeating span pattern
private const val COLUMN_COUNT_RANGE = 3

internal class GalleryViewModel(
    private val batchSizer: BatchSizer,
    private val adInfo: AdInfo?,
    internal val imageTags: List<ImageTag>,
    internal val items: List<String>,
    private val labels: List<String>,
) : RouteViewModel() {

    internal val analytics = AnalyticsManager

    /** Whether the gallery shows every image or those of the tag picked. */
    val mode = MutableStateFlow(app.gallery.GalleryMode.DEFAULT)

    /** The ad shown, as the analytics events name it. */
    val adReference: AdInfo? get() = adInfo

    /** Scrolls the thumbnails to the tab picked. */
    val selectionHandler = SelectionHandler { tab -> scrollChannel.trySend(tab) }

    fun interface SelectionHandler { fun onSelected(tab: CountedItem) }

    companion object {
        /**
         * Position 0 gives 1, 1 gives 1, 2 gives 2, then the pattern repeats every three
         * positions.
         */
        fun spanSizeFor(position: Int): Int {
            // The last position of every group of the range gets span size 2
            return if (position % COLUMN_COUNT_RANGE != COLUMN_COUNT_RANGE - 1) {
                1
            }else{
                2
            }
        }
    }

    // Image tag of each image position, computed once on first use
    val imageTagsByPosition by lazy {
        // When an index appears in several tags, the last tag in list order wins, because toMap
        // keeps the last duplicate key.
        imageTags.flatMap { tag -> tag.getIndicesList().map { index -> index to tag } }.toMap()
    }

    private val state = MutableStateFlow(FiltersUiEvent.DEFAULT)

    private val images: Flow<List<GalleryImage>> = flow {

        // Without tags, the images keep their source order, have no tag and get no tags position.
        val sourceImages = if (imageTags.isEmpty()) {
            items.mapIndexed { index, url ->
                GalleryImage(
                    src = url,
                    label = labels.getOrNull(index),
                    tag = null,
                    defaultPosition = index,
                    tagsPosition = null,
                    spanSize = spanSizeFor(index),
                )
            }
        } else {
            // Indices not covered by any overview tag → "other"
            val uncoveredIndices = (0 until items.size).minus(
                imageTags.filter { it.isOverview() }.flatMap { it.getIndicesList() }.toSet()
            )

            // Running position over the tagged images, continued by the "other" images
            var position = 0

            // Images of the overview tags
            val groupedImages = imageTags
                .filter { it.isOverview() }
                .flatMap { tag ->
                    tag.getIndicesList().map { index ->
                        GalleryImage(
                            src = items[index],
                            label = labels.getOrNull(index),
                            tag = tag.id,
                            defaultPosition = index,
                            tagsPosition = position++,
                            spanSize = spanSizeFor(index),
                        )
                    }
                }

            // Uncovered images assigned to "other"
            val fallbackImages = uncoveredIndices.map { index ->
                GalleryImage(
                    src = items[index],
                    label = labels.getOrNull(index),
                    tag = "other",
                    defaultPosition = index,
                    tagsPosition = position++,
                    spanSize = spanSizeFor(index),
                )
            }

            // Combine and sort
            (groupedImages + fallbackImages)
                .sortedWith(ItemComparator(0))
        }

        emit(sourceImages)
    }

    /**
     * Recomputed whenever the filter event changes; the default event uses plain positions, any
     * other event uses grouped positions.
     */
    val galleryImages = images
        .flowOn(Dispatchers.Default)
        .combine(state) { list, event ->
            if (event == FiltersUiEvent.DEFAULT) {
                PositionedItemsMapper(list).run()
            } else {
                GroupedPositionMapper(list).run()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = r0_2.a(2),
            initialValue = emptyList()
        )

    // Tabs of the overview tags, preceded by an "all" tab and followed by an extra tab when needed
    private val labelGroups: Flow<List<CountedItem>> = flow {
        // Group images by category and capture tag start indexes
        var startIndex = 0
        val groupedImages = imageTags
            .filter { it.isOverview() }
            .map { tag ->
                val indices = tag.getImageIndices()
                // A missing id or label becomes an empty string, and startIndex accumulates the
                // counts of the preceding overview tags.
                CategoryTag(
                    tagId = tag.getTagId() ?: "",
                    count = indices.size,
                    tagLabel = tag.getTagLabel() ?: "",
                    startIndex = startIndex,
                ).also { startIndex += indices.size }
            }

        // With no overview tags, no tabs are produced at all, not even "all".
        val result = groupedImages
            .takeIf { it.isNotEmpty() }
            ?.let { tags ->
                val allItemsTag = buildList { add(AllItemsTag(items.size)) }
                val allCategoryTags = tags.sumOf { it.count }

                // Number of indices of all tags (overview + non-overview)
                val indicesCount = imageTags.sumOf { it.getIndicesList().size }

                // Remaining items not covered by any tag
                val remainingItems = items.size - indicesCount

                // All indices from non-overview tags
                val othersIndicesList = imageTags
                    .filter { !it.isOverview() }
                    .flatMap { it.getIndicesList() }

                // Add "Extra" tag if there are non-overview tags OR remaining items
                val allExtraItems = remainingItems + othersIndicesList.size

                // For example, 10 items with 6 overview and 2 non-overview indices gives 2 + 2 = 4
                // extra items.
                val extraItemsTag = if (allExtraItems > 0) {
                    buildList { add(ExtraItemsTag(allExtraItems, allCategoryTags)) }
                } else {
                    emptyList()
                }

                // [All tag] + [category tags] + [Extra tag]
                allItemsTag + tags + extraItemsTag
            }
            .orEmpty()

        emit(result)
    }
    val tags = labelGroups
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = r0_2.a(2),
            initialValue = emptyList()
        )

    /**
     * The channel is unbuffered, so each send suspends until the navigation flow receives it.
     */
    private val navigationChannel = Channel<NavigationAction>()
    val navigation = navigationChannel.receiveAsFlow()

    /** The tabs above the thumbnails, with their image counts; same as [tags]. */
    val tabCounts
        get() = tags

    /** The thumbnails in display order; same as [galleryImages]. */
    val thumbnails
        get() = galleryImages

    /** Only the latest tab tapped is kept, so the list scrolls to the tab the user chose last. */
    private val scrollChannel = Channel<CountedItem>(Channel.CONFLATED)

    /** The tab whose first image the thumbnail list scrolls to. */
    val scrollTarget = scrollChannel.receiveAsFlow()

    /**
     * Scrolls the thumbnails to the tab [tagId]; when no tab has that id, the tab at [position] is
     * used, and an unknown position does nothing.
     */
    fun onTagClick(tagId: String, position: Int) {
        val tabs = tags.value
        val tab = tabs.firstOrNull { it.id == tagId } ?: tabs.getOrNull(position) ?: return
        scrollChannel.trySend(tab)
    }
}
