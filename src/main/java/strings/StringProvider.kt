package strings

import android.content.res.Resources

/** Gives the app's strings from [resources]. */
class StringProvider(val resources: Resources) {

    fun getString(id: Int): String = resources.getString(id)

    fun getString(id: Int, vararg args: Any): String = resources.getString(id, *args)
}
