package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer

/**
 * The serializer of [MessagingContent.Source], under the name the model companions and the hand-written serializers use.
 */
object SourceSerializer : KSerializer<MessagingContent.Source> by MessagingContent.Source.serializer()
