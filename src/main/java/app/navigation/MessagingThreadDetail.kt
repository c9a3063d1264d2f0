/*
 * Navigation action that identifies a messaging thread by its string id.
 */
package app.navigation

data class MessagingThreadDetail(val threadId: String) : NavigationAction
