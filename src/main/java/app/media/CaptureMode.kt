package app.media

/** The kind of media file a capture makes (photo or video), under the name the chat screen uses. */
typealias CaptureMode = app.callbacks2.CredentialData
