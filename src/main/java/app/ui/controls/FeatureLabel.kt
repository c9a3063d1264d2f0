package app.ui.controls

import app.ui.attr.AttrColor

/**
 * One row of an ad's feature table: a [label], its [value] and the optional style of the value
 * ([labels]).
 */
data class FeatureLabel(
    val label: String?,
    val value: String?,
    val labels: AttrColor?,
) {
    /** The row title, same as [label]. */
    val title: String?
        get() = label

    /** The row text, same as [value]. */
    val subtitle: String?
        get() = value

    /** The style of the row text, same as [labels]. */
    val attrColor: AttrColor?
        get() = labels
}
