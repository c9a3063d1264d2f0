/*
 * Defines a single-picker search filter whose values are ids. The first constructor derives the
 * whole filter from a key and a header. Its values come from a nested delegate built on the key,
 * and its fallback value is "0". Its visibility, cleanup and triggers are the SelectionStrategy
 * defaults. Its label prefix comes from the header label, or from the key when that label is null.
 * The second constructor passes every part to WidgetDefinition unchanged.
 */
package search2

import ads.MultiDelegate
import app.meta.FieldMeta
import app.text.Strings
import io.sentry.internal.debugmeta.c_2

class PickerField : WidgetDefinition {
    constructor(
        parser: String,
        secondary: MultiDelegate?,
        tokens: MultiDelegate?,
        format: MultiDelegate?,
        header: BindingFactory,
    ) : super(
        key = parser,
        radio = FilterSource.SINGLE_PICKER,
        owner = ChoiceOwner.IDS,
        range = MultiDelegate(SearchActionHandler(MultiDelegate(DefaultSource(parser, 1), 3), 3), 3),
        list = secondary,
        bag = tokens,
        quote = "0",
        cursor = format,
        visibility = SelectionStrategy.defaultVisibility,
        cleanup = SelectionStrategy.defaultCleanup,
        triggers = SelectionStrategy.defaultTriggers,
        delimiter = null,
        prefix = c_2(Strings.of((header.label ?: parser)), null),
    )

    constructor(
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
    ) : super(key, radio, owner, range, list, bag, quote, threshold, cursor, config, visibility, cleanup, triggers, attributes, metadata, suffix, delimiter, prefix, icon)
}
