package app.filter

import androidx.annotation.StringRes

/** What the active-search section of the edit search screen shows. */
interface ActiveSearchUiState

/** The section is hidden. */
object ActiveSearchHidden : ActiveSearchUiState {
    override fun toString(): String = "Hidden"
}

/** The section shows its progress. */
object ActiveSearchLoading : ActiveSearchUiState {
    override fun toString(): String = "Loading"
}

/** The switch is shown available but held off and cannot be toggled. */
object ActiveSearchDisabled : ActiveSearchUiState {
    override fun toString(): String = "Disabled"
}

/**
 * Active search is not available for this search: [snapshot] fills the header and [description]
 * is the string that tells why.
 */
data class ActiveSearchEmpty(
    val snapshot: SearchesCount,
    @StringRes val description: Int,
) : ActiveSearchUiState {

    companion object {
        /** The state as the edit-search mapper builds it: its [title] tells why, for the active searches [message] counts. */
        operator fun invoke(@StringRes title: Int, message: ActiveSearchesSnapshot): ActiveSearchEmpty =
            ActiveSearchEmpty(SearchesCount(max = message.max, current = message.count), title)
    }

    /** The searches count, as the edit search sheet reads it. */
    val searchesCount: SearchesCount
        get() = snapshot

    /** The string that tells why, as the edit search sheet reads it. */
    @get:StringRes
    val notAvailableDescription: Int
        get() = description
}

/**
 * The most active searches allowed is reached: the switch shows [isChecked] and a banner offers
 * to switch active search on anyway.
 */
data class ActiveSearchLimitReached(
    val count: SearchesCount,
    val isChecked: Boolean,
) : ActiveSearchUiState {

    /** The searches count, as the edit search sheet reads it. */
    val searchesCount: SearchesCount
        get() = count

    /** The switch, as the edit search sheet reads it. */
    val switchChecked: Boolean
        get() = isChecked
}

/** The section shows its progress, under the name the edit-search mapper returns. */
typealias SearchesLoading = ActiveSearchLoading

/** Active search is switched off for this search, under the name the edit-search mapper returns. */
typealias SearchUnavailable = ActiveSearchDisabled

/** Active search is not available for this search, under the name the edit-search mapper builds it by. */
typealias MessageState = ActiveSearchEmpty
