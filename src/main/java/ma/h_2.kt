package ma

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import managers.ComponentContextWrapper

/**
 * Hilt's fragment context wrapper (renamed): the context a Hilt fragment hands to its views. The
 * base context must be present, as it is once the fragment is attached.
 */
open class h_2 : ComponentContextWrapper {

    constructor(base: Context?, fragment: Fragment) : super(requireNotNull(base) { "Base context must not be null" }, fragment)

    constructor(baseInflater: LayoutInflater, fragment: Fragment) : super(baseInflater, fragment)
}
