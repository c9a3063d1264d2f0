package E7

import android.graphics.Outline
import android.graphics.Path

/** Outline paths before API 30: only a convex path is accepted. */
object b_2 {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun a(outline: Outline, path: Path) = outline.setConvexPath(path)
}
