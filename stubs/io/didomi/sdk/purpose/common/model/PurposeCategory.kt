// Stand-in for an internal class of the Didomi consent SDK (a category of consent purposes), which the build cannot
// get (Didomi is not served). A plain holder of the category's id and name.
package io.didomi.sdk.purpose.common.model

/** A category of consent purposes. */
data class PurposeCategory(val id: String? = null, val name: String? = null)
