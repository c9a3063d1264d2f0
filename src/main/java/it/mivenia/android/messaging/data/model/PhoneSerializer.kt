package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer

/**
 * The serializer of [Phone], under the name the model companions and the hand-written serializers use.
 */
object PhoneSerializer : KSerializer<Phone> by Phone.serializer()
