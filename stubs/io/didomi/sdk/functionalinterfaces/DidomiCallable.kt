// Stand-in for the Didomi consent SDK's callback type (io.didomi.sdk.functionalinterfaces), which
// the build cannot get.
package io.didomi.sdk.functionalinterfaces

fun interface DidomiCallable {

    @Throws(Exception::class)
    fun call()
}
