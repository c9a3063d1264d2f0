package app.messaging.thread

/**
 * Injection entry of the messaging thread detail activity, implemented by the component Hilt
 * generates for it; the activity casts its generated component to this type when it is injected.
 */
interface MessagingThreadDetailComponent
