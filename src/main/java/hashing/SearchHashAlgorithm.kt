package hashing

import java.security.MessageDigest

/** Hashes the text describing a search's filters into a short hex string, with MD5. */
object SearchHashAlgorithm {

    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
