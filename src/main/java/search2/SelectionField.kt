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
     * Reads the state keys named by the "type", "id" and "list" attributes, each defaulting to
     * "0". If attributes is null or lacks any of these keys, it throws NullPointerException.
     */
    fun toValues(state: SearchState): Values {
        val type = state.getValueOr("0", attributes!!["type"]!!).toString()
        val id = state.getValueOr("0", attributes!!["id"]!!).toString()
        val list = state.getValueOr("0", attributes!!["list"]!!).toString()
        return Values(type, id, list)
    }
}
