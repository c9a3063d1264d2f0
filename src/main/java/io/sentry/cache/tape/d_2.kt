/*
 * Builds one queue with ObjectQueue.create over the queue file of the h_2 and the converter, then
 * passes every call straight to it, so all reads, removals and closing act on that file.
 */
package io.sentry.cache.tape

import io.sentry.Breadcrumb

/** A breadcrumbs queue kept in [queueFile], each entry written and read by [converter]. */
class d_2(queueFile: h_2, converter: ObjectQueue.Converter<Breadcrumb>) : ObjectQueue<Breadcrumb>() {
    private val queue: ObjectQueue<Breadcrumb> = ObjectQueue.create(queueFile.queueFile, converter)

    override fun file(): QueueFile? = queue.file()
    override fun size(): Int = queue.size()
    override fun add(entry: Breadcrumb) = queue.add(entry)
    override fun peek(): Breadcrumb? = queue.peek()
    override fun remove(n: Int) = queue.remove(n)
    override fun close() = queue.close()
    override fun iterator(): MutableIterator<Breadcrumb> = queue.iterator()
}
