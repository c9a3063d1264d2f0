package ua

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

/*
 * Okio's path and byte string calls under the names the class path resource filter uses.
 */

/** The bytes of the path's text. */
internal val Path.a: ByteString
    get() = toString().encodeUtf8()

/** The drive letter of a Windows path, or null. */
internal fun Path.m(): Char? = volumeLetter

/** The index of the last occurrence of [other] in [bytes], or -1. */
internal fun ByteString.Companion.p(bytes: ByteString, other: ByteString): Int = bytes.lastIndexOf(other)

/**
 * The bytes of [bytes] from [beginIndex] to [endIndex]; bit 2 of [defaults] set means [endIndex]
 * was not given, and the bytes run to the end.
 */
internal fun ByteString.Companion.t(bytes: ByteString, beginIndex: Int, endIndex: Int, defaults: Int): ByteString =
    if (defaults and 2 != 0) bytes.substring(beginIndex) else bytes.substring(beginIndex, endIndex)

/** The empty byte string. */
internal val ByteString.Companion.d: ByteString
    get() = ByteString.EMPTY

/** The number of bytes. */
internal fun ByteString.d(): Int = size

/** The bytes decoded as UTF-8. */
internal fun ByteString.v(): String = utf8()
