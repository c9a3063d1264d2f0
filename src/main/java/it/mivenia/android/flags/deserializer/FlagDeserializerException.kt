package it.mivenia.android.flags.deserializer

/**
 * Wraps the cause of a failed flag deserialization.
 */
class FlagDeserializerException(e: Throwable?) : Exception(e)
