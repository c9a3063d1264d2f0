package search2

import ads.MultiDelegate
import app.meta.FieldMeta
import io.sentry.internal.debugmeta.c_2

class SelectionField(
    key: String,
    radio: FilterSource,
    owner: ChoiceOwner,
    range: MultiDelegate?,
    list: MultiDelegate?,
    bag: MultiDelegate?,
    quote: String?,
    threshold: MultiDelegate?,
    cursor: MultiDelegate?,
    config: FieldConfig?,
    visibility: Function1<*, *>,
    cleanup: Function3<*, *, *, *>,
    triggers: List<*>,
    attributes: Map<String, String>?,
    metadata: FieldMeta?,
    suffix: List<*>?,
    delimiter: Function3<*, *, *, *>?,
    prefix: c_2?,
    icon: Function2<*, *, *>?,
) : WidgetDefinition(key, radio, owner, range, list, bag, quote, threshold, cursor, config, visibility, cleanup, triggers, attributes, metadata, suffix, delimiter, prefix, icon) {

    /**
     * A filter as the filter set defines it by name: its [key] and view [type], what its values
     * are ([id]), its [title], [subtitle] and [icon] sources, the source of the plural resource of
     * its "n selected" label ([bindName]), the value held while nothing is chosen ([defaultId]),
     * the [items] offered, when it shows ([visibility]), the work done when its value changes
     * ([cleanup], a function of the state or of the state, the filter and the values, and
     * [triggers]), how its chip reads ([filterChipName]), how its selection maps to search
     * parameters ([paramMapping]) and the [validator] of the chosen item. Its values are stored
     * under its own key.
     */
    constructor(
        key: String,
        type: FilterViewType = FilterViewType.SINGLE_PICKER,
        id: ChoiceOwner = ChoiceOwner.IDS,
        title: MultiDelegate,
        subtitle: MultiDelegate? = null,
        icon: MultiDelegate? = null,
        bindName: MultiDelegate? = null,
        defaultId: String? = "0",
        items: MultiDelegate,
        visibility: Function1<Any?, Any?> = FilterDefaults.visibility,
        cleanup: Any = FilterDefaults.cleanup,
        triggers: List<Any?> = FilterDefaults.triggers,
        filterChipName: ((SearchState, WidgetDefinition) -> Any?)? = null,
        paramMapping: c_2? = null,
        validator: ParamValidator? = null,
    ) : this(
        key, type, id, MultiDelegate(SearchFilterAction(key, 0), 3), icon, title, defaultId, null, items, null,
        visibility, cleanupOf(cleanup), triggers, null, null, null, null, paramMapping,
        filterChipName?.let { chipName -> { state: Any?, filter: Any? -> chipName(state as SearchState, filter as WidgetDefinition) } },
    ) {
        this.subtitleSource = subtitle
        this.pluralSource = bindName
        this.validator = validator
    }

    /** The source of the text under the filter's title (its selection); null when it shows none. */
    var subtitleSource: MultiDelegate? = null
        private set

    /**
     * The source of the plural resource of the filter's "n selected" label ([bindName]); null when
     * the common one is used.
     */
    var pluralSource: MultiDelegate? = null
        private set

    /** The plural resource of the filter's "n selected" label for [state], from [pluralSource]. */
    override fun pluralRes(state: Any?, args: Any?): Any? = pluralSource?.invoke(state, args)

    /** Checks the chosen item; null when any item will do. */
    var validator: ParamValidator? = null
        private set

    /**
     * Reads the state keys named by the "type", "id" and "list" attributes, each defaulting to
     * "0". If attributes is null or lacks any of these keys, it throws NullPointerException.
     */
    fun toValues(state: SearchState): Values {
        val type = state.getValueOr("0", attributes!!["type"]!!).toString()
        val id = state.getValueOr("0", attributes!!["id"]!!).toString()
        val list = state.getValueOr("0", attributes!!["list"]!!).toString()
        return Values(type, id, list)
    }

    private companion object {
        /**
         * The cleanup of a filter as the widget runs it, with the state, the filter and the new
         * values: [cleanup] as given when it takes those three, or run with the state alone when it
         * takes only the state; either way no further keys are named for reset.
         */
        @Suppress("UNCHECKED_CAST")
        fun cleanupOf(cleanup: Any): Function3<*, *, *, *> = when (cleanup) {
            is Function3<*, *, *, *> -> cleanup
            is Function1<*, *> -> { state: Any?, _: Any?, _: Any? ->
                (cleanup as Function1<Any?, Any?>).invoke(state)
                emptyList<String>()
            }
            else -> throw IllegalArgumentException("Not a filter cleanup: $cleanup")
        }
    }
}
