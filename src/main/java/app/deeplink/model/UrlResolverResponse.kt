/*
 * Holds a resolved link's type and an optional parameter map whose values need a contextual
 * serializer at runtime.
 */
package app.deeplink.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.deeplink.data.model.UrlResolverResponse")
data class UrlResolverResponse(
	val type: UrlResolverType,
	val params: Map<String, @Contextual Any?>? = null,
)
