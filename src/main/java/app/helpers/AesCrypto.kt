/*
 * Keeps one object in holder, chosen by the constructor, and each method casts it to the type it
 * needs: a Cipher for AES encrypt and decrypt, an LruCache of pointer states for mapNodes, and a
 * Subscriber for onComplete. mapNodes carries each pointer's last pressed state from one call to
 * the next through that cache. fetchAsync hands this instance and its argument to a
 * SearchCountLambda on the IO dispatcher. A method fails at its cast when the constructor stored a
 * different type.
 */
package app.helpers

import ads.Emitter
import androidx.compose.ui.platform.AndroidComposeView
import app.core.DataHolder
import app.core.TaskWrapper
import app.delegate.BatchSizer
import app.logging2.Logger3
import app.search8.SearchCountLambda
import collection.LruCache
import com.fenrorix.android.Hilt_FenroRixApplication
import com.google.android.gms.tasks.Task
import intents.ActivityIntents
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pointer.MarkerState
import pointer.PointerInputData
import pointer.PointerInputEventData
import reactive.Subscriber
import search.repository.SearchRepository
import tasks.OnCompleteListener

class AesCrypto : OnCompleteListener<Any?> {
    /**
     * Set only by the constructors. It stays null when the Cipher lookup fails, because that error
     * is only logged, and encrypt and decrypt then fail at their cast.
     */
    internal var holder: Any? = null

    constructor(emitter: Emitter) {
        this.holder = emitter
    }

    constructor(i: Int) {
        // A value of 3 stores an LruCache for mapNodes; any other value stores an
        // AES/ECB/PKCS5Padding Cipher for encrypt and decrypt.
        when (i) {
            3 -> {
                this.holder = LruCache<Any, Any>(null)
            }
            else -> {
                try {
                    this.holder = Cipher.getInstance("AES/ECB/PKCS5Padding")
                } catch (e: NoSuchAlgorithmException) {
                    Logger3.logException("Mcrypt", e)
                } catch (e: NoSuchPaddingException) {
                    Logger3.logException("Mcrypt", e)
                }
            }
        }
    }

    constructor(repository: SearchRepository, batchSizer: BatchSizer) {
        this.holder = repository
    }

    constructor(application: Hilt_FenroRixApplication) {
        this.holder = application
    }

    // Pads the key with NUL characters up to 32 characters.
    private fun padKey(key: String): String {
        // Keys of 32 or more characters pass through unchanged. For example, "abc" gains 29 NUL
        // characters to reach 32, and as ASCII bytes that gives a 32-byte AES key.
        if (key.length >= 32) {
            return key
        }
        val sb = StringBuilder(key)
        while (sb.length < 32) {
            sb.append('\u0000')
        }
        return sb.toString()
    }

    fun decrypt(key: String, encrypted: ByteArray): ByteArray {
        if (key.isEmpty()) {
            throw IllegalArgumentException("Empty key")
        }
        val secretKey = SecretKeySpec(padKey(key).toByteArray(), "AES")
        val cipher = holder as Cipher
        // Mode 2 is Cipher.DECRYPT_MODE. init resets the one shared Cipher for this call, so calls
        // on the same instance must not overlap.
        cipher.init(2, secretKey)
        return cipher.doFinal(encrypted)
    }

    fun encrypt(key: String, plain: String): ByteArray {
        if (key.isEmpty()) {
            throw IllegalArgumentException("Empty key")
        }
        val secretKey = SecretKeySpec(padKey(key).toByteArray(), "AES")
        val cipher = holder as Cipher
        // Mode 1 is Cipher.ENCRYPT_MODE. The plain text is encoded as UTF-8, Kotlin's default,
        // before it is encrypted.
        cipher.init(1, secretKey)
        return cipher.doFinal(plain.toByteArray())
    }

    suspend fun fetchAsync(arg: Long): Any? {
        return withContext(Dispatchers.IO, SearchCountLambda(this, arg, null))
    }

    /**
     * Requires holder to be the LruCache from constructor 3. Each event is paired with that
     * pointer's previous sample. With no stored entry, the previous time and position equal the
     * current ones and previous down is false. Otherwise the stored screen position is mapped into
     * view coordinates.
     */
    internal fun mapNodes(input: DataHolder, view: AndroidComposeView): TaskWrapper {
        val data = input.payload as ArrayList<*>
        val sparseArray = LruCache<Any, Any>(data.size)
        val lruCache = this.holder as LruCache<Any, Any>
        for (i in 0 until data.size) {
            val eventData = data[i] as PointerInputEventData
            val id = eventData.id
            val previous = lruCache.get(id) as PointerInputData?
            var previousPosition: androidx.compose.ui.geometry.Offset
            var previousTime: Long
            var previousDown: Boolean
            if (previous == null) {
                previousTime = eventData.uptime
                previousPosition = eventData.position
                previousDown = false
            } else {
                previousPosition = view.screenToLocal(previous.positionOnScreen)
                previousTime = previous.uptime
                previousDown = previous.down
            }
            val historical = eventData.historical
            val scrollDelta = eventData.scrollDelta
            val originalPosition = eventData.originalEventPosition
            val down = eventData.down
            sparseArray.put(
                MarkerState(
                    id, eventData.uptime, eventData.position, eventData.down, eventData.pressure,
                    previousTime, previousPosition, previousDown, eventData.type, historical, scrollDelta,
                    originalPosition
                ), id
            )
            // Only pressed pointers are remembered. For example, pointer 5 pressed at uptime 100
            // is stored, and its move at 116 then gets previousTime 100 and previousDown true. On
            // release the entry is removed, so a later touch starts fresh.
            if (down) {
                lruCache.put(PointerInputData(eventData.uptime, eventData.positionOnScreen, down), id)
            } else {
                lruCache.remove(id)
            }
        }
        return TaskWrapper(25, sparseArray, input)
    }

    override fun onComplete(task: Task<Any?>) {
        // Requires holder to be a Subscriber. An exception thrown by onSuccess itself is also
        // caught and passed to onError.
        val emitter = this.holder as Subscriber<Any?>
        try {
            val o = ActivityIntents.getResult(task)
            emitter.onSuccess(o)
            return
        } catch (ie: Exception) {
            emitter.onError(ie)
            return
        }
    }
}
