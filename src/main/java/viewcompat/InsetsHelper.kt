/*
 * AndroidX ViewCompat under a local name, the same type that ViewCompatHelper names.
 */
package viewcompat

typealias InsetsHelper = androidx.core.view.ViewCompat
