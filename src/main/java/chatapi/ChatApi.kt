package chatapi

/**
 * Retrofit service of the chat endpoints.
 */
interface ChatApi
