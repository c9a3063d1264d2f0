package E7

import android.graphics.Outline
import android.graphics.Path

/** Outline paths from API 30: any path is accepted. */
object c_2 {
    @JvmStatic
    fun a(outline: Outline, path: Path) = outline.setPath(path)
}
