package permissions

import androidx.fragment.app.Fragment

/** A screen that asks for a permission and goes on once it is granted. */
open class PermissionFragment : Fragment()
