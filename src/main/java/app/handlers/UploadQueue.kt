package app.handlers

import java.util.concurrent.ConcurrentLinkedQueue

/** The batches waiting to be uploaded, oldest first. */
class UploadQueue(service: MeasurementService) : UploadComponent(service) {

    private val batches = ConcurrentLinkedQueue<ByteArray>()

    fun add(batch: ByteArray) {
        batches.add(batch)
    }

    /** The oldest waiting batch, removed; null when none waits. */
    fun poll(): ByteArray? = batches.poll()

    fun size(): Int = batches.size
}
