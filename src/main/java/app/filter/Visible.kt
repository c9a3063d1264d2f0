/*
 * Wraps the searches count text as an AdInfo value.
 */
package app.filter

data class Visible(val searchesCountText: String): AdInfo
