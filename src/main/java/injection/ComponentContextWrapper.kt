package injection

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

/**
 * The context a Hilt fragment hands to its views; see [managers.ComponentContextWrapper].
 */
class ComponentContextWrapper : managers.ComponentContextWrapper {
    constructor(base: Context, fragment: Fragment) : super(base, fragment)

    constructor(baseInflater: LayoutInflater, fragment: Fragment) : super(baseInflater, fragment)
}
