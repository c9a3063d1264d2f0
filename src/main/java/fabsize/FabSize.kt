package fabsize

import android.view.ViewGroup

/**
 * The size an extended floating action button takes in one of its states (collapsed or extended),
 * read when the button animates between them.
 */
interface FabSize {

    fun getWidth(): Int

    fun getHeight(): Int

    fun getStartPadding(): Int

    fun getTopOffset(): Int

    fun createLayoutParams(): ViewGroup.LayoutParams
}
