/*
 * Title with an optional subtitle; as a plain class, equality is by reference.
 */
package ui.filters

class TitleSubtitle(
    val title: String,
    val subtitle: String?,
)
