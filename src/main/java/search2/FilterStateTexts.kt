package search2

import app.usecase.AppServiceLocator

/**
 * The text of the string resource [resId] for the filters of this state, formatted with [args]
 * when there are any.
 */
fun SearchState.resolveString(resId: Int, args: Array<out Any?>?): String {
    val resources = AppServiceLocator.getApplication().resources
    return if (args.isNullOrEmpty()) resources.getString(resId) else resources.getString(resId, *args)
}
