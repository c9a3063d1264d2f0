package search2

import ads.MultiDelegate
import app.messaging.compose.ComposerUtils
import io.sentry.internal.debugmeta.c_2
import app.wrapper.TargetWrapper

abstract class WidgetDefinition(
    val id: String,
    val group: LinkedServiceAdapter,
    val source: ErrorMessage,
    val items: MultiDelegate = MultiDelegate(SearchFilterAction(id, 0), 3),
    val icon: MultiDelegate = SearchConstants.pickerState,
    val title: MultiDelegate,
    val subtitle: String? = null,
    val enabledCheck: MultiDelegate = MultiDelegate(DispatchFunction2(0, 0), 3),
    val extras: MultiDelegate = ComposerUtils.createListSource(emptyList()),
    val resolveChildren: FilterValues? = null,
    val visibility: (Any?) -> Any? = SearchConstants.defaultCamera,
    val cleanup: (Any?, Any?, Any?) -> Any? = SearchConstants.noSelection,
    val triggers: List<Any?> = SearchConstants.emptyValues,
    val attributes: Map<*, *>? = null,
    val metadata: TargetWrapper? = null,
    val wsKeys: List<Any?> = emptyList(),
    val onEvent: ((Any?, Any?, Any?) -> Any?)? = null,
    val debugInfo: c_2,
    val label: (Any?, Any?) -> Any? = SearchConstants.singlePicker
) {

    /** The key the filter stores its value under, which is its id. */
    val key: String
        get() = id

    /**
     * The value the filter holds while nothing is chosen ("0" for the pickers), or null when it
     * has none.
     */
    val defaultValue: String?
        get() = subtitle

    /** How the filter is shown (its view type), as the search state switches on it; same as [group]. */
    val type: FilterViewType
        get() = group

    /** Where the filter's values come from; the name the filter fields give [group]. */
    val radio: LinkedServiceAdapter
        get() = group

    /** What the filter's values are (ids or numbers); the name the filter fields give [source]. */
    val owner: ErrorMessage
        get() = source

    /** What the filter's values are (ids or numbers); the name the filter details give [source]. */
    val format: ChoiceOwner
        get() = source

    /** What the filter's values are (ids or numbers); the name the filter summaries give [source]. */
    val mode: WidgetMode
        get() = source

    /**
     * Builds the text of the filter's chip from the state and the label info (a
     * [SearchRuntimeConfig] with the range bounds for a range); [label] as the summaries call it.
     */
    val chipFormatter: (Any?, Any?) -> String?
        get() = { state, info -> label(state, info) as String? }

    /** The value held while nothing is chosen; the name the filter fields give [subtitle]. */
    val quote: String?
        get() = subtitle

    /** The source of the items the filter offers; the name the filter fields give [extras]. */
    val cursor: MultiDelegate
        get() = extras

    /** The keys the filter stores its values under in [state], or [default]; same as [dbKeys]. */
    fun filterIds(state: SearchState, default: List<*> = emptyList<Any?>()): List<String> =
        dbKeys(state, default)

    /** The keys the filter's value depends on in [state], or [default]; same as [dbKeys]. */
    fun dependencyKeys(state: SearchState, default: List<*> = emptyList<Any?>()): List<String> =
        dbKeys(state, default)

    /**
     * The keys of the filters to reset when this filter's values change to [values] in [state];
     * the [cleanup] callback, which names none by default.
     */
    @Suppress("UNCHECKED_CAST")
    fun keysToClean(state: Any?, model: Any?, values: Any?): List<String> =
        cleanup(state, model, values) as List<String>

    /**
     * Told, with the state and the change, after this filter's values changed; the [triggers],
     * none by default.
     */
    @Suppress("UNCHECKED_CAST")
    val listeners: List<(Any?, Any?) -> Any?>
        get() = triggers as List<(Any?, Any?) -> Any?>

    /** The numeric value settings of a numeric filter; same as [resolveChildren]. */
    val pickerValues: FilterValues?
        get() = resolveChildren

    /** Whether the filter is shown for [state]. */
    fun isVisible(state: Any?): Boolean = visibility(state) as Boolean

    /**
     * The keys the filter stores its values under in [state], or [default] when it names none;
     * same as [dbKeys].
     */
    fun collectChips(state: SearchState, default: List<*> = emptyList<Any?>()): List<String> =
        dbKeys(state, default)

    /**
     * The first key the filter stores its value under in [state], or the first of [default] when
     * it names none; same as [resolveValue].
     */
    fun firstChip(state: SearchState, default: List<*> = emptyList<Any?>()): String =
        resolveValue(state, default)

    // The first source kind reads its items from extras, the second from resolveChildren.
    fun resolveItems(state: SearchState): List<*> = when (source.ordinal) {
        // Assumes extras delegates to an Action returning a List; anything else throws
        // ClassCastException.
        0 ->
            (extras.delegate as Action).invoke(state, null) as List<*>

        1 -> {
            val category = resolveChildren
                ?: throw IllegalArgumentException("Required value was null.")
            category.loadItems(state, category) as List<*>
        }

        else -> emptyList<Any?>()
    }

    /**
     * Falls back to default only when items resolve to an empty list; if default is also empty,
     * first() throws NoSuchElementException.
     */
    fun resolveValue(state: SearchState, default: List<*> = emptyList<Any?>()): String =
        (items.invokeState(state, null) as List<*>)
            .let { values -> (if (values.isNotEmpty()) values else default) as List<Any?> }
            .first() as String

    /**
     * Unlike resolveValue, an empty result never throws; it returns default.
     */
    fun resolveList(state: SearchState, default: List<*> = emptyList<Any?>()): List<*> =
        (items.invokeState(state, null) as List<*>)
            .takeUnless { it.isEmpty() }
            ?: default

    /**
     * The keys this widget stores its values under in the search: the resolved items (by default
     * the widget's own id), or [default] when they resolve to none.
     */
    fun dbKeys(state: SearchState, default: List<*> = emptyList<Any?>()): List<String> =
        resolveList(state, default).map { it as String }

    /**
     * Every resolved item must be a NamedItem or the cast throws; returns null when no id matches.
     */
    fun findById(state: SearchState, itemId: String): NamedItem? =
        resolveItems(state).find { (it as NamedItem).id == itemId } as NamedItem?
}
