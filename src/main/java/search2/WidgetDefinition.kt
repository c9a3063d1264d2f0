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
