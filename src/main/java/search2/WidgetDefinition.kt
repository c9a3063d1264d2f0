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
    val attributes: Map<String, String>? = null,
    val metadata: TargetWrapper? = null,
    val wsKeys: List<String> = emptyList(),
    val onEvent: ((Any?, Any?, Any?) -> Any?)? = null,
    val debugInfo: c_2,
    val label: (Any?, Any?) -> Any? = SearchConstants.singlePicker
) {

    /**
     * A widget as the filter fields build it, under the names they give its parts: [key] is its
     * id, [radio] its view type, [owner] what its values are, [range] the source of the keys its
     * values are stored under, [list] its icon, [bag] its title, [quote] the value held while
     * nothing is chosen, [threshold] its enabled check, [cursor] the items it offers, [config] its
     * numeric value settings ([FilterValues]), [suffix] its web service keys, [delimiter] its event
     * callback, [prefix] its params mapping and [icon] its label. A part not given takes the
     * widget's default; a widget without a title is titled with its key.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        key: String,
        radio: FilterViewType,
        owner: ChoiceOwner,
        range: MultiDelegate? = null,
        list: MultiDelegate? = null,
        bag: MultiDelegate? = null,
        quote: String? = null,
        threshold: MultiDelegate? = null,
        cursor: MultiDelegate? = null,
        config: Any? = null,
        visibility: Function1<*, *> = SearchConstants.defaultCamera,
        cleanup: Function3<*, *, *, *> = SearchConstants.noSelection,
        triggers: List<*> = SearchConstants.emptyValues,
        attributes: Map<String, String>? = null,
        metadata: TargetWrapper? = null,
        suffix: List<*>? = null,
        delimiter: Function3<*, *, *, *>? = null,
        prefix: c_2? = null,
        icon: Function2<*, *, *>? = null,
    ) : this(
        id = key,
        group = radio,
        source = owner,
        items = range ?: MultiDelegate(SearchFilterAction(key, 0), 3),
        icon = list ?: SearchConstants.pickerState,
        title = bag ?: MultiDelegate({ _: Any?, _: Any? -> key }, 3),
        subtitle = quote,
        enabledCheck = threshold ?: MultiDelegate(DispatchFunction2(0, 0), 3),
        extras = cursor ?: ComposerUtils.createListSource(emptyList()),
        resolveChildren = config as FilterValues?,
        visibility = visibility as (Any?) -> Any?,
        cleanup = cleanup as (Any?, Any?, Any?) -> Any?,
        triggers = triggers as List<Any?>,
        attributes = attributes,
        metadata = metadata,
        wsKeys = (suffix ?: emptyList<String>()) as List<String>,
        onEvent = delimiter as ((Any?, Any?, Any?) -> Any?)?,
        debugInfo = prefix ?: c_2(emptyList<String>(), null),
        label = (icon ?: SearchConstants.singlePicker) as (Any?, Any?) -> Any?,
    )

    /** The key the filter stores its value under, which is its id. */
    val key: String
        get() = id

    /** The keys a structured filter stores the parts of its value under, by part ([attributes]). */
    val values: Map<String, String>?
        get() = attributes

    /**
     * The value the filter holds while nothing is chosen ("0" for the pickers), or null when it
     * has none.
     */
    val defaultValue: String?
        get() = subtitle

    /**
     * How the filter writes its own search parameters; null when its view type decides them (the
     * complex filters give theirs).
     */
    open val paramsMapping: WidgetParamsMapping?
        get() = null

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

    /**
     * The chip of the filter for [state], as the chip filters show it: the filter's title with the
     * label of its current selection, as both the detail and the list of its properties.
     */
    fun defaultProperties(state: SearchState): SearchPropertiesWrapper {
        val property = properties.searchProperty(id, title(state, null) as String?, state.selectionLabel(id))
        return SearchPropertiesWrapper(listOf(property), listOf(property))
    }

    /**
     * The key the filter's selection is stored under in [state]: its first database key, or its
     * own key when it names none.
     */
    fun selectedKey(state: SearchState): String = resolveValue(state, listOf(id))

    /**
     * Builds the filter's lines of the filters summary itself, from the state and the filter;
     * null when its view type decides them, as for every filter that builds none.
     */
    open val summaryBuilder: ((SearchState, WidgetDefinition) -> app.summary.SummaryLists)?
        get() = null

    /**
     * The plural resource of the filter's "n selected" label for [state], or null when the
     * common one is used (as for every filter that names none).
     */
    open fun pluralRes(state: Any?, args: Any?): Any? = null

    /** The key the filter's value is stored under in [state]: the first of its [dbKeys]. */
    fun dbKey(state: SearchState): String = dbKeys(state, listOf(id)).first()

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
