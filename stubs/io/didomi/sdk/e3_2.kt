// Stand-in for an internal state holder of the Didomi consent SDK's TV (CTV) notice, which the build
// cannot get (Didomi is not served). It only keeps the flag that the notice's posted task passes to
// it (io.didomi.sdk.notice.ctv.a_2.q0); no TV notice is shown here.
package io.didomi.sdk

class e3_2 {

    /** The last flag passed by the notice; false until one is passed. */
    @Volatile
    var flag: Boolean = false
}
