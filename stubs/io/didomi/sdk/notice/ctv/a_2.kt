// Stand-in for the Didomi consent SDK's TV (CTV) notice screen, which the build cannot get (Didomi is
// not served). Only its static hook that passes a posted flag to the notice's state holder is kept;
// no notice is shown.
package io.didomi.sdk.notice.ctv

import io.didomi.sdk.e3_2

object a_2 {

    /** Stores [flag] in [state], as the notice does when a posted check of its content finishes. */
    @JvmStatic
    fun q0(flag: Boolean, state: e3_2) {
        state.flag = flag
    }
}
