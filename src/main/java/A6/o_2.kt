package A6

import androidx.compose.runtime.Composer
import app.helpers.ApiClients

/**
 * Helpers of generated code: Compose group switching, the error for an unexpected element, and
 * web services made from the app's Retrofit adapter.
 */
object o_2 {

    /**
     * Closes the current group (a node group when [isNode]), opens the replace group [key] and
     * returns the value remembered at its first slot.
     */
    @JvmStatic
    fun e(composer: Composer, isNode: Boolean, key: Int): Any? =
        ComposerHelpers.switchReplaceGroup(composer, isNode, key)

    /** The error for a collection that was to be empty: names the first element [iterator] has. */
    @JvmStatic
    fun d(iterator: Iterator<*>): IllegalArgumentException =
        IllegalArgumentException("Collection is not empty, first element: " + iterator.next())

    /**
     * The implementation of the web service interface [service] on the app's Retrofit adapter;
     * [message] names the call in the error when none is made.
     */
    @JvmStatic
    fun <T> f(service: Class<T>, message: String): T =
        requireNotNull(ApiClients.getRetrofit().create(service)) { message }
}
