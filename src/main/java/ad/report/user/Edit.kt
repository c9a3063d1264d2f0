/*
 * Wraps a single string value as one kind of ReadyState.
 */
package ad.report.user

data class Edit(val value: String) : ReadyState
