/*
 * Another name for Compose's Composer, used across the runtime package.
 */
package runtime

typealias RuntimeComposer = androidx.compose.runtime.Composer
