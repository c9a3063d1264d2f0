package executors

import com.bumptech.glide.load.engine.executor.GlideExecutor

/**
 * A thread pool of the image loader (disk cache, source, unlimited source or animation work).
 */
typealias TaskExecutor = GlideExecutor
