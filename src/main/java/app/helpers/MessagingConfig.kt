package app.helpers

/** Settings of the messaging service that the messaging repository is built with. */
class MessagingConfig
