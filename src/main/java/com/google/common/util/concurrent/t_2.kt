package com.google.common.util.concurrent

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread. */
object t_2 : Executor {

    val INSTANCE: t_2 get() = this

    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String = "MoreExecutors.directExecutor()"
}
