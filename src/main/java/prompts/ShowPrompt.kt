/*
 * Makes account.ShowPrompt available in the prompts package under the same name.
 */
package prompts

typealias ShowPrompt = account.ShowPrompt
