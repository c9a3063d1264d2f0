/*
 * RecyclerView that dampens horizontal flings.
 */
package it.mivenia.android.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.R

// 2130969942 is the default style attribute resource id
class SmoothRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, R.attr.smoothRecyclerViewStyle) {

    /**
     * Horizontal velocity is cut to 40% and truncated toward zero, so 1000 becomes 400 and -2501
     * becomes -1000. Vertical velocity passes through unchanged.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        val slowingFactor = 0.4
        val slowedVelocityX = (velocityX * slowingFactor).toInt()
        return super.fling(slowedVelocityX, velocityY)
    }
}
