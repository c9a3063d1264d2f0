/*
 * Reads and writes a Typology by delegating to its generated serializer.
 */
package ad.data.model

import kotlinx.serialization.KSerializer

object TypologySerializer : KSerializer<Typology> by Typology.serializer()
