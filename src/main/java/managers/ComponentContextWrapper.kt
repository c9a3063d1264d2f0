package managers

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The context a Hilt fragment hands to its views: it answers for the fragment, so views can reach
 * the fragment's component, and its layout inflater inflates in this context. The fragment is
 * let go when it is destroyed.
 */
open class ComponentContextWrapper private constructor(
    base: Context,
    private var baseInflater: LayoutInflater?,
    fragment: Fragment,
) : ContextWrapper(base) {

    var fragment: Fragment? = fragment
        private set

    private var inflater: LayoutInflater? = null

    /** [base] may be null only when the fragment is detached; the wrapper then fails at once, as Hilt's does. */
    constructor(base: Context?, fragment: Fragment) : this(base!!, null, fragment)

    constructor(baseInflater: LayoutInflater, fragment: Fragment) : this(baseInflater.context, baseInflater, fragment)

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.fragment = null
                baseInflater = null
                inflater = null
            }
        })
    }

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE != name) {
            return baseContext.getSystemService(name)
        }
        val current = inflater
        if (current != null) {
            return current
        }
        val source = baseInflater ?: baseContext.getSystemService(name) as LayoutInflater
        return source.cloneInContext(this).also {
            baseInflater = source
            inflater = it
        }
    }
}
