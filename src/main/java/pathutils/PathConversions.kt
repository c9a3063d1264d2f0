/*
 * Converts a java.io File into the equivalent okio Path through okio's toOkioPath extension.
 */
package pathutils

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object PathConversions {
    fun toPath(file: File): Path = file.toOkioPath()
}
