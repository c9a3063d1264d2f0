/*
 * Reads and writes a Surface by delegating to its generated serializer.
 */
package ad.data.model

import kotlinx.serialization.KSerializer

object SurfaceSerializer : KSerializer<Surface> by Surface.serializer()
