package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer

/**
 * The serializer of [MessagingContent], under the name the model companions and the hand-written serializers use.
 */
object MessagingContentSerializer : KSerializer<MessagingContent> by MessagingContent.serializer()
