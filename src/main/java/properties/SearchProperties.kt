package properties

import app.search7.SearchProperty

/**
 * The search property [key] shown under [title] with [value]; the value is also its summary, the
 * text shown for the property in the search's filter list. A missing title or value is empty.
 */
fun searchProperty(key: String, title: String?, value: String?): SearchProperty =
    SearchProperty(key = key, title = title.orEmpty(), value = value.orEmpty(), summary = value.orEmpty())
