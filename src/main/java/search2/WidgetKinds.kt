package search2

/*
 * The kinds a [WidgetDefinition] is built with, under the names its constructor gives them; the
 * filter fields ([PickerField], [SelectionField]) pass them in this order.
 */

/** Where a filter widget's values come from (a single fixed picker, values loaded at run time, or values of its own). */
typealias LinkedServiceAdapter = FilterSource

/**
 * What a filter widget's values are: ids of listed items, which the widget reads from its extras,
 * or numbers, which it reads from its numeric value settings.
 */
typealias ErrorMessage = ChoiceOwner

/** The numeric value settings of a filter widget. */
typealias FieldConfig = FilterValues

/**
 * A callback of the filter definitions, called with the filter state and an optional map of
 * arguments (see [SearchFilterAction]).
 */
typealias Action = Function2<Any?, Any?, Any?>

/**
 * What a label callback of the filter definitions is given to describe: a [SearchRuntimeConfig]
 * carries the range bounds of a range label.
 */
typealias LabelInfo = SearchResult
