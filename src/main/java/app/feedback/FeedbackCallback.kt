/*
 * Declares FeedbackCallback, an empty interface with no members to implement.
 */
package app.feedback

interface FeedbackCallback
