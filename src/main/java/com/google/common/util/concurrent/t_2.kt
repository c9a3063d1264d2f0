package com.google.common.util.concurrent

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread. */
object t_2 : Executor {

    @JvmField
    val INSTANCE: t_2 = this

    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String = "MoreExecutors.directExecutor()"
}
