package messaging.request

import ads.MultiDelegate

/**
 * The [MessagingApi] that [messagingApiWrapper] wraps (the MultiDelegate built on a messaging
 * service, kind 26); the messaging repository is built on it.
 */
fun MessagingApi(messagingApiWrapper: MultiDelegate): MessagingApi =
    messagingApiWrapper.delegate as MessagingApi
