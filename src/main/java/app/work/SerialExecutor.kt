/*
 * Queues commands under one lock and hands them one at a time to an underlying executor. Each
 * command is wrapped together with this instance before it is queued. The active field records the
 * task last handed off, and a new submission calls scheduleNext only when nothing is active. The
 * constructor that was used fixes mode, and mode picks both the wrapper type and the cast applied
 * to executor.
 */
package app.work

import calls.IndexedRunnable
import executors.TaskExecutor
import io.sentry.r2_2
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import runnables.CommandRunnable

class SerialExecutor : Executor {
  /**
   * Null means no task is currently handed off, and execute starts dispatch only in that case.
   */
  @JvmField var active: Runnable? = null

  // Chooses which of the three variants (set by the constructor) this instance runs as.
  @JvmField val mode: Int

  @JvmField val lock: Any

  @JvmField val tasks: ArrayDeque<Runnable>

  @JvmField val executor: Executor

  constructor(executor_param: ExecutorService) {
    this.mode = 0
    this.executor = executor_param
    this.tasks = ArrayDeque<Runnable>()
    this.lock = Any()
  }

  constructor(executor_param: TaskExecutor) {
    this.mode = 1
    this.lock = Any()
    this.tasks = ArrayDeque<Runnable>()
    this.executor = executor_param
  }

  constructor(executor_param: Executor) {
    this.mode = 2
    this.executor = executor_param
    this.tasks = ArrayDeque<Runnable>()
    this.lock = Any()
  }

  public override fun execute(command: Runnable) {
    when (mode) {
      // Enqueueing and the active check share one lock, so two callers cannot both see null and
      // dispatch twice.
      0 -> synchronized(lock) {
        tasks.add(IndexedRunnable(6, this, command))
        if (active == null) {
          scheduleNext()
        }
      }
      1 -> synchronized(lock) {
        tasks.add(r2_2(18, this, command))
        if (active == null) {
          scheduleNext()
        }
      }
      else -> synchronized(lock) {
        tasks.offer(CommandRunnable(5, command, this))
        if (active == null) {
          scheduleNext()
        }
      }
    }
  }

  fun scheduleNext() {
    when (mode) {
      0 -> {
        // poll returns null on an empty queue, which clears active so that the next execute call
        // restarts dispatch.
        val runnable_param: Runnable? = tasks.poll()
        this.active = runnable_param
        if (runnable_param != null) {
          (executor as ExecutorService).execute(runnable_param)
        }
      }
      // This takes lock again while execute already holds it, which is allowed because Java
      // monitors are reentrant.
      1 -> synchronized(lock) {
        val runnable_param: Runnable? = tasks.poll()
        this.active = runnable_param
        if (runnable_param != null) {
          (executor as TaskExecutor).execute(runnable_param)
        }
      }
      else -> synchronized(lock) {
        val runnable_param: Runnable? = tasks.poll()
        this.active = runnable_param
        if (runnable_param != null) {
          executor.execute(runnable_param)
        }
      }
    }
  }
}
