package com.google.common.util.concurrent

import java.util.concurrent.Executor

/** The executors that derived futures run their listeners on. */
object r_2 {

    /** The direct executor: runs each listener on the thread that completes the future. */
    @JvmField
    val d: Executor = t_2.INSTANCE
}
