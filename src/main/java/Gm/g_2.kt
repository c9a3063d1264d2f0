package Gm

import okio.Path
import okio.Path.Companion.toPath

/** The file system of class path resources; [e] is its root path. */
object g_2 {
    @JvmField
    val e: Path = "/".toPath()
}
