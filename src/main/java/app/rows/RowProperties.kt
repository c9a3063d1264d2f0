package app.rows

/**
 * The properties of a filter row built by the app rather than sent by the server, under the keys
 * [app.settings.SettingsRow] reads them from; absent values are left out.
 */
internal fun rowPropertiesOf(vararg entries: Pair<String, Any?>): Map<String, Any> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

/** A row flag as the server writes it: "1" when set, "0" otherwise. */
internal fun rowFlag(value: Boolean): String = if (value) "1" else "0"

/** The properties of [rows], nested under a parent row. */
internal fun childRows(rows: List<FilterItemState>): List<Map<*, *>> = rows.map { it.rowProperties }
