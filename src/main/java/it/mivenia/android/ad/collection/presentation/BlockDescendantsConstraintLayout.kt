/*
 * Intercepts every touch gesture while blockDescendants is true, which is its default, so child
 * views receive none; setting it to false lets touches reach them normally.
 */
package it.mivenia.android.ad.collection.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class BlockDescendantsConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    var blockDescendants: Boolean = true

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = blockDescendants
}
