/*
 * Text for a results header: a title, a subtitle and an optional subtitle prefix.
 */
package ui.filters

data class SearchResultsTitle(
    val title: String,
    val subtitle: String,
    val subtitlePrefix: String? = null,
)
