package intents

/**
 * The application, which gives the handlers of the intents the app receives.
 */
interface IntentHandlerProvider
