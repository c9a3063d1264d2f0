package io.sentry

import app.work.SerialExecutor

/**
 * A task run for [owner] with [payload]; [kind] tells which one. Kind 18 is a step of a
 * [SerialExecutor] (its image-loader pool variant): it runs the command in [payload] and then lets
 * the executor hand its next task over, even when the command throws. No other kind is known here.
 */
class r2_2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            18 -> {
                val executor = owner as SerialExecutor
                try {
                    (payload as Runnable).run()
                } finally {
                    executor.scheduleNext()
                }
            }
            else -> throw IllegalStateException("No task of kind $kind")
        }
    }
}
