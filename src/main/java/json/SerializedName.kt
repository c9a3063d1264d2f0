/*
 * Gson's SerializedName under its own name here, the same annotation as JsonKey.
 */
package json

typealias SerializedName = com.google.gson.annotations.SerializedName
