package R7

import android.content.Context
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Material's shape appearance (corners and edges), the default one; [a] reads one from a style.
 */
open class n_2 : ShapeAppearanceModel() {

    /** A shape appearance being built; [c] gives it. */
    class Builder(private val builder: ShapeAppearanceModel.Builder) {
        fun c(): ShapeAppearanceModel = builder.build()
    }

    companion object {
        /**
         * The shape appearance of [context]'s theme attribute [defStyleAttr] (0 for none), or of
         * the style [defStyleRes].
         */
        @JvmStatic
        fun a(context: Context, defStyleAttr: Int, defStyleRes: Int): Builder =
            Builder(ShapeAppearanceModel.builder(context, defStyleAttr, defStyleRes))
    }
}
