/*
 * Makes the core models' generic ApiResponse usable here under the same name.
 */
package network

typealias ApiResponse<T> = it.mivenia.android.core.models.data.ApiResponse<T>
