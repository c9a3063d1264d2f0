package web

import androidx.annotation.StringRes

/**
 * A web page to show in place of the current one: its [url] (relative to the site), the title of
 * its screen [navigationTitle], its [contentHierarchy], and whether it [opensExternal]ly in the
 * browser instead.
 */
data class WebViewArgument(
    val url: String,
    @StringRes val navigationTitle: Int,
    val contentHierarchy: ContentHierarchy,
    val opensExternal: Boolean,
)
