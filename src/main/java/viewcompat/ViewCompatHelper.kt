/*
 * AndroidX ViewCompat under a local name, the same type that InsetsHelper names.
 */
package viewcompat

typealias ViewCompatHelper = androidx.core.view.ViewCompat
