package ads.list

import androidx.lifecycle.SavedStateHandle
import app.ui.model2.UserInfo
import app.usecase.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import saved.ads.CollectionWithAdsCount
import ui.filters.AvailabilityModel
import ui.filters.SortOrderUiModel

/**
 * The state and collaborators behind the collection actions of the saved ads list: the rows are
 * made by [listBuilder] from the ads picked in [adSelection], the signed-in user of
 * [userRepository] and the collections of [collectionRepository]; [analytics] records the
 * actions, and [savedState] keeps the open collection. One-shot events go out through [eventFlow].
 */
class AdsListViewModelState(
    val listBuilder: CollectionListBuilder,
    val adSelection: AdSelection,
    val userRepository: UserSource,
    val collectionRepository: CollectionsSource,
    val analytics: AnalyticsSink,
    val savedState: SavedStateHandle,
) {

    /** The events of the screen; [ConsumedEvent] once the last one was handled. */
    internal val _eventFlow = MutableStateFlow<AdsListItem>(ConsumedEvent)

    /** The events of the screen, read-only. */
    val eventFlow: StateFlow<AdsListItem>
        get() = _eventFlow

    /** Builds the rows of the collections list. */
    fun interface CollectionListBuilder {

        /**
         * The rows for the [collections] of the user, in [sortOrder] and filtered by
         * [availability], with the ads count [adCount]; while [isSelecting], the rows of
         * [selectedIds] show as picked and [collectionId] is the collection being edited.
         */
        fun build(
            sortOrder: String,
            adCount: Int,
            isSelecting: Boolean,
            availability: String,
            collectionId: String?,
            selectedIds: Set<String>,
            collections: List<CollectionWithAdsCount>,
        ): List<Any?>
    }

    /** The ads picked in the list. */
    fun interface AdSelection {

        /** The ids of the picked ads. */
        fun selectedIds(): Set<String>
    }

    /** The signed-in user. */
    fun interface UserSource {

        suspend fun getUser(): UserInfo
    }

    /** The user's collections of saved ads. */
    interface CollectionsSource {

        /** Deletes the collection [collectionId]. */
        suspend fun execute(collectionId: String?): Result2<Unit>

        /** The collections of the user [userId], with their ads counts, as they change. */
        fun observeCollections(userId: Long): Flow<List<CollectionWithAdsCount>>
    }

    /** Where the list's analytics events go. */
    fun interface AnalyticsSink {

        fun execute(event: Any)
    }
}

/** The key of the sort order, as the list builder takes it. */
val SortOrderUiModel.value: String
    get() = key

/** The key of the availability filter, as the list builder takes it. */
val AvailabilityModel.value: String
    get() = key
