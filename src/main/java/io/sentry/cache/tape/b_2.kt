package io.sentry.cache.tape

import io.sentry.Breadcrumb

/** A breadcrumbs queue that keeps nothing: the stand-in when no file can hold them. */
class b_2 : ObjectQueue<Breadcrumb>() {
    private val empty: ObjectQueue<Breadcrumb> = ObjectQueue.createEmpty()

    override fun file(): QueueFile? = empty.file()
    override fun size(): Int = empty.size()
    override fun add(entry: Breadcrumb) = empty.add(entry)
    override fun peek(): Breadcrumb? = empty.peek()
    override fun remove(n: Int) = empty.remove(n)
    override fun close() = empty.close()
    override fun iterator(): MutableIterator<Breadcrumb> = empty.iterator()
}
