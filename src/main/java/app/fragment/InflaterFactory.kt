package app.fragment

import android.app.Activity
import app.main.BaseBindingActivity

/**
 * Creates the view binding of [owner] on first use, inflated with the layout inflater of
 * [activity]; [kind] only records which screen asked for it.
 */
class InflaterFactory(
    @JvmField val kind: Int,
    @JvmField val owner: BaseBindingActivity<*>,
    @JvmField val activity: Activity,
) : () -> Any? {

    override fun invoke(): Any? = owner.inflateBinding(activity.layoutInflater)
}
