package widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.callbacks2.DispatchRunnable

/** A view whose drawable state can be refreshed on the next pass, once however often it is asked. */
open class DrawableStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The pending refresh, or null. */
    @JvmField
    var stateRunnable: Runnable? = null

    fun postDrawableStateChange() {
        if (stateRunnable != null) return
        val refresh = DispatchRunnable(this, 28)
        stateRunnable = refresh
        post(refresh)
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}
