package search2

import J6.PickerComposables
import app.search7.SearchProperty
import properties.searchProperty

/*
 * The rows a filter's label builder lists for its chip: each one a search property.
 */

/**
 * The row of the filter property [key] shown under [title] with [value]; a missing key, title or
 * value is empty.
 */
internal fun PickerComposables.row(key: String?, title: String?, value: String?): SearchProperty =
    searchProperty(key.orEmpty(), title, value)

/** The value stored for [key], or [defaultValue] when nothing is stored or there is no key. */
internal fun SearchState.getValueOr(defaultValue: Any?, key: String?): Any? =
    if (key == null) defaultValue else getValueOr(defaultValue, key as Any)

/** Calls a filter element's name (or detail) function with [state], whatever its declared input. */
@Suppress("UNCHECKED_CAST")
internal fun Function1<*, *>.invoke(state: Any?): Any? = (this as Function1<Any?, Any?>).invoke(state)
