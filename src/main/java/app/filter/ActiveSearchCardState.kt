package app.filter

import androidx.annotation.StringRes

/** What the active-search card of the save search screen shows. */
interface ActiveSearchCardState

/** The card is hidden: the availability check is idle. */
object BackNavigationState : ActiveSearchCardState, ActiveSearchUiState {
    override fun toString(): String = "Hidden"
}

/** The card shows its progress while active search cannot be offered yet. */
object GetAdsByUserContinuation : ActiveSearchCardState {
    override fun toString(): String = "Loading"
}

/**
 * The availability check failed: the switch is shown available but held off and cannot be
 * toggled.
 */
object Companion : ActiveSearchCardState {
    override fun toString(): String = "Disabled"
}

/** The save-search check that failed, under the name the state mapper returns. */
typealias SearchCheckFailed = Companion

/**
 * Active search is not available for this search: [searchesCount] fills the card header and
 * [notAvailableDesc] is the string that tells why.
 */
data class ImageTagGroup(
    val searchesCount: ActiveSearchesSnapshot,
    @StringRes val notAvailableDesc: Int,
) : ActiveSearchCardState {

    /** The state as the save-search check builds it: the message first, then the counts. */
    constructor(@StringRes notAvailableDesc: Int, searchesCount: ActiveSearchesSnapshot) :
        this(searchesCount, notAvailableDesc)
}

/** A message of the save-search check, shown on the card with the searches count. */
typealias SearchMessageState = ImageTagGroup

/**
 * The most active searches allowed is reached: the switch shows [isActive] and a banner offers to
 * switch active search on anyway.
 */
data class ObserveMapStateJob(
    val isActive: Boolean,
    val searchesCount: ActiveSearchesSnapshot,
) : ActiveSearchCardState {

    /** The limit as the save-search check reports it: active search is switched off. */
    constructor(searchesCount: ActiveSearchesSnapshot) : this(false, searchesCount)

    /**
     * The limit as the edit-search check reports it, with the [count] of active searches that
     * reached it (none known counts as 0): active search is switched off.
     */
    constructor(count: Int?) : this(false, ActiveSearchesSnapshot(count ?: 0, count ?: 0))
}

/** The limit of active searches is reached, under the name the state mapper returns. */
typealias TooManyActiveSearchesState = ObserveMapStateJob

/**
 * Active search can be switched on or off for this search: [isChecked] is the switch and [count]
 * how many searches have it on against the most allowed.
 */
data class ActiveSearchesState(
    val isChecked: Boolean,
    val count: SearchesCount,
) : ActiveSearchCardState, ActiveSearchUiState {

    /** The switch, as the save search screen reads it. */
    val isActive: Boolean
        get() = isChecked

    /** The searches count, as the save search screen reads it. */
    val searchesCount: SearchesCount
        get() = count

    /** The switch, as the edit search sheet reads it. */
    val activeSearchEnabled: Boolean
        get() = isChecked

    companion object {
        /** The state as the edit-search mapper builds it, by argument name. */
        operator fun invoke(searchIsEnabled: Boolean, activeSearches: SearchesCount): ActiveSearchesState =
            ActiveSearchesState(isChecked = searchIsEnabled, count = activeSearches)
    }
}
