package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer

/**
 * The serializer of [MessagingContent.Content], under the name the model companions and the hand-written serializers use.
 */
object ContentSerializer : KSerializer<MessagingContent.Content> by MessagingContent.Content.serializer()
