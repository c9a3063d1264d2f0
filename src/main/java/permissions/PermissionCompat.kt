/*
 * Lets code call androidx's ContextCompat helpers, such as checkSelfPermission, under the name
 * PermissionCompat.
 */
package permissions

typealias PermissionCompat = androidx.core.content.ContextCompat
